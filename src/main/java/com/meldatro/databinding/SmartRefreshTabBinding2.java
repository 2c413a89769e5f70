/*
 * Binds a tab page whose root is a SmartRefreshLayout to twenty-two child views found by id, among
 * them a CheckBox, a CommonTabLayout, three RecyclerViews and many DinTextViews, and passes the
 * root and the children to the TabPageBinding2 superclass. It keeps no separate root field: slot 0
 * goes to the superclass as the refresh layout and is reached again through refreshLayout. The
 * dirty flag is the only state, set by invalidateAll and cleared by executeBindings.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public class SmartRefreshTabBinding2 extends TabPageBinding2 {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes=null;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	private long mDirtyFlags=-1;

	/**
	 * @param bindingComponent the data binding component, may be null
	 * @param root             the view for root layout
	 */
	public SmartRefreshTabBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 23 slots: the root at 0 plus the 22 ids listed in sViewsWithIds.
		this(bindingComponent,root, mapBindings(bindingComponent,root,23,sIncludes,sViewsWithIds));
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

	private SmartRefreshTabBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
			// bindings[0] is the root itself, cast to SmartRefreshLayout, so the root view of the
			// inflated layout must be that type or the cast fails.
			super(bindingComponent, root, 0
			, (android.widget.CheckBox) bindings[1]
			, (android.widget.LinearLayout) bindings[15]
			, (android.widget.FrameLayout) bindings[16]
			, (android.widget.LinearLayout) bindings[21]
			, (android.widget.TextView) bindings[22]
			, (androidx.recyclerview.widget.RecyclerView) bindings[17]
			, (androidx.recyclerview.widget.RecyclerView) bindings[20]
			, (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
			, (com.flyco.tablayout.CommonTabLayout) bindings[14]
			, (views.DinTextView) bindings[5]
			, (android.widget.TextView) bindings[2]
			, (views.DinTextView) bindings[10]
			, (views.DinTextView) bindings[12]
			, (views.DinTextView) bindings[6]
			, (views.DinTextView) bindings[7]
			, (views.DinTextView) bindings[11]
			, (views.DinTextView) bindings[4]
			, (views.DinTextView) bindings[9]
			, (views.DinTextView) bindings[8]
			, (android.view.View) bindings[3]
			, (androidx.recyclerview.widget.RecyclerView) bindings[13]
			, (android.widget.LinearLayout) bindings[18]
			, (android.widget.FrameLayout) bindings[19]
			);
						// Clears the tag on the root through the superclass field that received
						// bindings[0]; setRootTag then records this binding on the root.
						this.refreshLayout.setTag(null);
		setRootTag(root);
					invalidateAll();
	}


	static {
		// view ids mapped to their slot in the bindings array
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.z1, 1);
		sViewsWithIds.put(R.id.ul, 2);
		// Slot 3 is passed as a plain View, so a view of any type with this id is accepted.
		sViewsWithIds.put(R.id.Nn, 3);
		sViewsWithIds.put(R.id.km, 4);
		sViewsWithIds.put(R.id.kl, 5);
		sViewsWithIds.put(R.id.Bl, 6);
		sViewsWithIds.put(R.id.Il, 7);
		sViewsWithIds.put(R.id.Em, 8);
		sViewsWithIds.put(R.id.ym, 9);
		sViewsWithIds.put(R.id.zl, 10);
		sViewsWithIds.put(R.id.dm, 11);
		sViewsWithIds.put(R.id.Al, 12);
		sViewsWithIds.put(R.id.co, 13);
		sViewsWithIds.put(R.id.qj, 14);
		sViewsWithIds.put(R.id.D1, 15);
		sViewsWithIds.put(R.id.E1, 16);
		sViewsWithIds.put(R.id.pg, 17);
		sViewsWithIds.put(R.id.xo, 18);
		sViewsWithIds.put(R.id.yo, 19);
		sViewsWithIds.put(R.id.xg, 20);
		// These two ids hold slots 17 and 18 in RefreshListBinding22 but 21 and 22 here.
		sViewsWithIds.put(R.id.W4, 21);
		sViewsWithIds.put(R.id.Z4, 22);	}
}
