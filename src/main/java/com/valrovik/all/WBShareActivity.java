/*
 * Declares an empty class with no superclass, fields or methods.
 */
package com.valrovik.all;

public class WBShareActivity {
	
   

            

                 
}
