/*
 * Binds a header layout whose root LinearLayout holds an included base_head layout plus six views
 * found by id, and passes all of them to the ItemRowBinding superclass. The included layout has
 * its own BackStatusBinding at slot 1. This binding registers it as a child, forwards lifecycle
 * owners to it, and runs, invalidates and checks it alongside its own flags. A change on that
 * child arrives through onFieldChange as local field 0 and sets bit 0x1, while invalidateAll sets
 * bit 0x2; executeBindings clears both.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.meldatro.R;

public class IncludeHeadBinding extends ItemRowBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes=new ViewDataBinding.IncludedLayouts(8);

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	private long mDirtyFlags=-1;

	@NonNull
	private final LinearLayout mRoot;

	/**
	 * @param bindingComponent the data binding component, may be null
	 * @param root             the view for root layout
	 */
	public IncludeHeadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent,root, mapBindings(bindingComponent,root,8,sIncludes,sViewsWithIds));
	}

	private boolean onChangeBaseHead(BackStatusBinding ViewDataBinding, int fieldId){
		switch(fieldId){
			case 0:{
				synchronized(this){
					// Field id 0 marks the whole included binding as changed; returning true tells
					// the base class the change was handled and a rebind is needed.
					mDirtyFlags|=0x1L;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean hasPendingBindings(){
		synchronized(this){
			if(mDirtyFlags!=0){
				return true;
			}
		}
		// Pending work in the included binding counts as pending here, even when this binding's
		// own flags are clear.
		if(includedBar.hasPendingBindings()){
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings(){
		synchronized(this){
			mDirtyFlags=0;
		}
		// Runs the included binding's pending bindings right after clearing this one's flags, so
		// one rebind pass covers both.
		ViewDataBinding.executeBindingsOn(includedBar);
	}

	@Override
	public void invalidateAll(){
		synchronized(this){
			mDirtyFlags=0x2L;
		}
		includedBar.invalidateAll();
		requestRebind();
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner owner){
		super.setLifecycleOwner(owner);
		includedBar.setLifecycleOwner(owner);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId){
		switch(localFieldId){
			case 0:{
				return onChangeBaseHead((BackStatusBinding)object, fieldId);
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable){
		boolean variableSet=true;
		return variableSet;
	}

	private IncludeHeadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings){
		super(bindingComponent, root, 1
						, (android.widget.TextView) bindings[7]
						, (android.widget.RelativeLayout) bindings[6]
						, (android.widget.TextView) bindings[5]
						, (android.widget.RelativeLayout) bindings[4]
						, (BackStatusBinding) bindings[1]
						, (android.widget.TextView) bindings[3]
						, (android.widget.RelativeLayout) bindings[2]
		);
		// Registers the included binding as a child of this one, so its rebind requests go through
		// this binding.
		setContainedBinding(this.includedBar);
		this.mRoot = (android.widget.LinearLayout) bindings[0] ;
		this.mRoot.setTag(null);
		setRootTag(root);
		invalidateAll();
	}


	static {
		// the base_head layout is included at slot 1
		sIncludes.setIncludes(0,new String[] {"base_head"}
				,new int[] {1}
				,new int[] {R.layout.q1});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.Mb, 2);
		sViewsWithIds.put(R.id.Lb, 3);
		sViewsWithIds.put(R.id.U4, 4);
		sViewsWithIds.put(R.id.T4, 5);
		sViewsWithIds.put(R.id.A, 6);
		sViewsWithIds.put(R.id.z, 7);	}
}
