/*
 * Declares two checks for whether a view can currently be pulled down or up.
 */
package com.brilalio.RefreshAndLoad;

public interface Pullable  
{  
    boolean canPullDown();  
  
    boolean canPullUp();  
}
