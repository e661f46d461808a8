/*
 * Ends each pull gesture after a fixed delay: a refresh calls refreshFinish(0) after 2000 ms, and
 * a load-more calls loadmoreFinish(0) after 1000 ms. The new Handler binds to the calling thread's
 * Looper, so the finish calls run on that thread.
 */
package com.brilalio.adapter;

import android.os.Handler;
import android.os.Message;

import com.brilalio.RefreshAndLoad.PullToRefreshLayout;

public class MyListener implements PullToRefreshLayout.OnRefreshListener {  
    
    
    
    @Override  
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {  
        
       
    	// The Handler() constructor throws on a thread without a Looper, so onRefresh must be
    	// called from a thread that has one, such as the UI thread.
    	new Handler() {  
            @Override  
            public void handleMessage(Message msg) {  
                pullToRefreshLayout.refreshFinish(0);  
            }  
        }.sendEmptyMessageDelayed(0, 2000);  
    }  
  
    @Override  
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {  
        
    	new Handler() {  
            @Override  
            public void handleMessage(Message msg) {  
                pullToRefreshLayout.loadmoreFinish(0);  
            }  
        }.sendEmptyMessageDelayed(0, 1000);  
    }  
    
  
}
