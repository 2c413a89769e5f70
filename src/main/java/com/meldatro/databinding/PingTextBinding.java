/*
 * Binds a LinearLayout-rooted layout to four child views found by id (a PingTextView, a
 * DinTextView and two TextViews) and passes them to the PriceSummaryBinding superclass in slot
 * order 1 to 4. Since no fields are observed, the dirty flag only moves between being set by
 * invalidateAll and being cleared by executeBindings.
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

public class PingTextBinding extends PriceSummaryBinding {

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
	public PingTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Five slots: the root at 0 plus the four ids below.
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

	private PingTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
			super(bindingComponent, root, 0
			, (views.PingTextView) bindings[1]
			, (android.widget.TextView) bindings[2]
			, (views.DinTextView) bindings[3]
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
		// The ids at slots 1 to 3 are the same ones OrderFiveDayBinding maps to its slots 1 to 3.
		// Ids only have to be unique within one layout's tree, since mapBindings searches only the
		// given root.
		sViewsWithIds.put(R.id.Ya, 1);
		sViewsWithIds.put(R.id.kc, 2);
		sViewsWithIds.put(R.id.mj, 3);
		sViewsWithIds.put(R.id.Nm, 4);	}
}
