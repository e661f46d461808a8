package com.brilalio.wheeladapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Adapter supplying item views to a wheel view
 * 
 */
public interface WheelViewAdapter {
	
	// Item view for the given index
	public View getItem(int index, View cachedView, ViewGroup parent);
	
	// Items count
	public int getItemsCount();
	
	// View for showing when out of bounds
	public View getEmptyItem(View cachedView, ViewGroup parent);
	
	// Register an observer that is called when changes happen to the data used by this adapter.
	public void registerDataSetObserver(DataSetObserver observer);
	
	// Unregister an observer from the list of observers.
	public void unregisterDataSetObserver(DataSetObserver observer);
}
