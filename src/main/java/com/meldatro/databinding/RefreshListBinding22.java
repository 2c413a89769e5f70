/*
 * Binds a LinearLayout-rooted list screen to eighteen child views found by id, among them six
 * LinearLayout and ImageView pairs, a SmartRefreshLayout and a RecyclerView, and passes them to
 * the MarketPanelBinding superclass. The public constructor maps the tree into a 19-slot array.
 * The private constructor keeps slot 0 as the root and hands slots 1 to 18 to the superclass in
 * the order its constructor expects. No variable or field is observed, so the only state is the
 * dirty flag.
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

public class RefreshListBinding22 extends MarketPanelBinding {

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
	public RefreshListBinding22(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 19 is one root slot plus the 18 ids below; a listed id absent from the inflated tree
		// leaves its slot null.
		this(bindingComponent,root, mapBindings(bindingComponent,root,19,sIncludes,sViewsWithIds));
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

	private RefreshListBinding22(DataBindingComponent bindingComponent, View root, Object[] bindings) {
			// Slots 3 to 14 alternate LinearLayout and ImageView, but the arguments take the six
			// LinearLayouts first and the six ImageViews later, both in rising slot order.
			super(bindingComponent, root, 0
			, (android.widget.LinearLayout) bindings[17]
			, (android.widget.TextView) bindings[18]
			, (android.widget.LinearLayout) bindings[3]
			, (android.widget.LinearLayout) bindings[5]
			, (android.widget.LinearLayout) bindings[7]
			, (android.widget.LinearLayout) bindings[9]
			, (android.widget.LinearLayout) bindings[11]
			, (android.widget.LinearLayout) bindings[13]
			, (android.widget.TextView) bindings[1]
			, (android.widget.LinearLayout) bindings[2]
			, (androidx.recyclerview.widget.RecyclerView) bindings[16]
			, (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[15]
			, (android.widget.ImageView) bindings[4]
			, (android.widget.ImageView) bindings[6]
			, (android.widget.ImageView) bindings[8]
			, (android.widget.ImageView) bindings[10]
			, (android.widget.ImageView) bindings[12]
			, (android.widget.ImageView) bindings[14]
			) ;
														this.mRoot = (android.widget.LinearLayout) bindings[0] ;
												this.mRoot.setTag(null);
		setRootTag(root);
					invalidateAll();
	}


	static {
		// view ids mapped to their slot in the bindings array
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.Y9, 1);
		sViewsWithIds.put(R.id.Rf, 2);
		sViewsWithIds.put(R.id.G9, 3);
		sViewsWithIds.put(R.id.mn, 4);
		sViewsWithIds.put(R.id.O9, 5);
		sViewsWithIds.put(R.id.un, 6);
		sViewsWithIds.put(R.id.P9, 7);
		sViewsWithIds.put(R.id.vn, 8);
		sViewsWithIds.put(R.id.Q9, 9);
		sViewsWithIds.put(R.id.wn, 10);
		sViewsWithIds.put(R.id.R9, 11);
		sViewsWithIds.put(R.id.xn, 12);
		sViewsWithIds.put(R.id.S9, 13);
		sViewsWithIds.put(R.id.yn, 14);
		// R.id.Yi, R.id.jg and R.id.W4 hold slots 1 to 3 in RecyclerRefreshBinding4 but 15 to 17
		// here, because slot numbers are local to each layout's array.
		sViewsWithIds.put(R.id.Yi, 15);
		sViewsWithIds.put(R.id.jg, 16);
		sViewsWithIds.put(R.id.W4, 17);
		sViewsWithIds.put(R.id.Z4, 18);	}
}
