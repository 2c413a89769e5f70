/*
 * Binds a RelativeLayout-rooted item to four ImageViews and two TextViews found by id and passes
 * them to the IconRowBinding superclass. The public constructor maps the tree into a seven-slot
 * array. The private constructor keeps slot 0 as the root and passes slots 4, 1, 3, 5, 6 and 2 in
 * the order the superclass constructor expects. Without observed fields or variables, rebinding
 * only clears the dirty flag.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public class RelativeImageItemBinding extends IconRowBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes=null;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	/**
	 * Begins at -1 so the binding counts as pending until executeBindings first runs.
	 */
	private long mDirtyFlags=-1;

	@NonNull
	private final RelativeLayout mRoot;

	/**
	 * @param bindingComponent the data binding component, may be null
	 * @param root             the view for root layout
	 */
	public RelativeImageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent,root, mapBindings(bindingComponent,root,7,sIncludes,sViewsWithIds));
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

	private RelativeImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
			super(bindingComponent, root, 0
			, (android.widget.ImageView) bindings[4]
			, (android.widget.ImageView) bindings[1]
			, (android.widget.ImageView) bindings[3]
			, (android.widget.TextView) bindings[5]
			, (android.widget.TextView) bindings[6]
			, (android.widget.ImageView) bindings[2]
			) ;
										// The root is cast to RelativeLayout; binding a tree with
										// another root type fails here with ClassCastException.
										this.mRoot = (android.widget.RelativeLayout) bindings[0] ;
							this.mRoot.setTag(null);
		setRootTag(root);
					invalidateAll();
	}


	static {
		// view ids mapped to their slot in the bindings array
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.Wc, 1);
		sViewsWithIds.put(R.id.Km, 2);
		sViewsWithIds.put(R.id.Aj, 3);
		sViewsWithIds.put(R.id.c6, 4);
		sViewsWithIds.put(R.id.Sk, 5);
		sViewsWithIds.put(R.id.Tk, 6);	}
}
