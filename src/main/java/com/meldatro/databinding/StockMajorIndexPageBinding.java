/*
 * Binds a LinearLayout-rooted index page to nineteen child views found by id, among them a
 * NestedScrollView, a StockMajorIndex view, a SlidingTabLayout with a NoScrollViewPager, and a
 * ViewsFlipper, and passes them to the HomeHeaderBinding2 superclass. The public constructor maps
 * the tree into a 20-slot array. The private constructor keeps slot 0 as the root and passes slots
 * 1 to 19 in the superclass's argument order. No fields or variables are observed, so the dirty
 * flag alone tracks pending work.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public class StockMajorIndexPageBinding extends HomeHeaderBinding2 {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes=null;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	private long mDirtyFlags=-1;

	@NonNull
	private final LinearLayout mRoot;

	/**
	 * @param bindingComponent the data binding component, may be null
	 * @param root             the view for root layout
	 */
	public StockMajorIndexPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 20 is one root slot plus the 19 ids below.
		this(bindingComponent,root, mapBindings(bindingComponent,root,20,sIncludes,sViewsWithIds));
	}

	@Override
	public boolean hasPendingBindings(){
		synchronized(this){
			if(mDirtyFlags!=0){
				return true;
			}
		}
		return false;
	}

	@Override
	protected void executeBindings(){
		synchronized(this){
			mDirtyFlags=0;
		}
	}

	@Override
	public void invalidateAll(){
		synchronized(this){
			mDirtyFlags=1;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId){
		switch(localFieldId){
			case 0:{
				return false;
			}
			default:{
				return false;
			}
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable){
		boolean variableSet=true;
			return variableSet;
	}

	private StockMajorIndexPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
			// Arguments follow the superclass order, not slot order. For example, R.id.M2 is slot
			// 9 and becomes the first argument, cast to LinearLayout, while slot 1, the
			// NestedScrollView, is passed ninth.
			super(bindingComponent, root, 0
			, (android.widget.LinearLayout) bindings[9]
			, (views.ViewsFlipper) bindings[8]
			, (android.widget.ImageView) bindings[10]
			, (android.widget.ImageView) bindings[17]
			, (android.widget.ImageView) bindings[13]
			, (views.StockMajorIndex) bindings[3]
			, (android.widget.LinearLayout) bindings[7]
			, (android.widget.LinearLayout) bindings[16]
			, (androidx.core.widget.NestedScrollView) bindings[1]
			, (com.flyco.tablayout.SlidingTabLayout) bindings[4]
			, (android.widget.ImageView) bindings[5]
			, (android.widget.LinearLayout) bindings[15]
			, (android.widget.TextView) bindings[19]
			, (android.widget.TextView) bindings[11]
			, (android.widget.TextView) bindings[18]
			, (android.widget.TextView) bindings[14]
			, (views.NoScrollViewPager) bindings[6]
			, (android.widget.LinearLayout) bindings[2]
			, (android.widget.LinearLayout) bindings[12]
			) ;
														this.mRoot = (android.widget.LinearLayout) bindings[0] ;
												this.mRoot.setTag(null);
		setRootTag(root);
					// Sets the flag and schedules a rebind so the first executeBindings runs after
					// construction.
					invalidateAll();
	}


	static {
		// view ids mapped to their slot in the bindings array
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.Xg, 1);
		sViewsWithIds.put(R.id.pk, 2);
		sViewsWithIds.put(R.id.Ua, 3);
		// R.id.qj also names the tab layout in SmartRefreshTabBinding2, where it is slot 14,
		// because slots are numbered per layout.
		sViewsWithIds.put(R.id.qj, 4);
		sViewsWithIds.put(R.id.uj, 5);
		sViewsWithIds.put(R.id.Un, 6);
		sViewsWithIds.put(R.id.Qb, 7);
		sViewsWithIds.put(R.id.Z5, 8);
		sViewsWithIds.put(R.id.M2, 9);
		sViewsWithIds.put(R.id.G8, 10);
		sViewsWithIds.put(R.id.pl, 11);
		sViewsWithIds.put(R.id.ho, 12);
		sViewsWithIds.put(R.id.P8, 13);
		sViewsWithIds.put(R.id.wm, 14);
		sViewsWithIds.put(R.id.Eq, 15);
		sViewsWithIds.put(R.id.dd, 16);
		sViewsWithIds.put(R.id.K8, 17);
		sViewsWithIds.put(R.id.Vl, 18);
		sViewsWithIds.put(R.id.zk, 19);	}
}
