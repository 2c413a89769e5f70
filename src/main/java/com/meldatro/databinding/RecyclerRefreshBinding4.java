/*
 * Binds a LinearLayout-rooted list screen to a SmartRefreshLayout, a RecyclerView, a LinearLayout
 * and a TextView found by id, and passes them to the RefreshListBinding20 superclass. The private
 * constructor receives the array built by mapBindings, keeps slot 0 as the root and hands slots 1
 * to 4 over. invalidateAll then marks everything dirty and schedules a rebind, which only clears
 * the flag.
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

public class RecyclerRefreshBinding4 extends RefreshListBinding20 {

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
	public RecyclerRefreshBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent,root, mapBindings(bindingComponent,root,5,sIncludes,sViewsWithIds));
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
		// requestRebind schedules executeBindings rather than running it at once, so several
		// invalidations before the next pass lead to a single pass.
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

	private RecyclerRefreshBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
			// The refresh layout sits in slot 1 but is the third argument; argument order follows
			// the superclass constructor, while slot order follows sViewsWithIds.
			super(bindingComponent, root, 0
			, (android.widget.LinearLayout) bindings[3]
			, (androidx.recyclerview.widget.RecyclerView) bindings[2]
			, (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
			, (android.widget.TextView) bindings[4]
			) ;
							this.mRoot = (android.widget.LinearLayout) bindings[0] ;
							this.mRoot.setTag(null);
		setRootTag(root);
					invalidateAll();
	}


	static {
		// view ids mapped to their slot in the bindings array
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.Yi, 1);
		sViewsWithIds.put(R.id.jg, 2);
		sViewsWithIds.put(R.id.W4, 3);
		sViewsWithIds.put(R.id.Sk, 4);	}
}
