/*
 * Binds a FrameLayout-rooted layout to twenty-one child views found by id, including custom text
 * views and an OrderFiveDayView chart, and passes them to the StockDetailBinding3 superclass. The
 * public constructor maps the view tree into a 22-slot array. The private constructor hands slots
 * 1 to 21 to the superclass and keeps slot 0 as the root. There are no variables or observed
 * fields, so executeBindings only clears the dirty flag and sets nothing on the views.
 */
package com.meldatro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meldatro.R;

public class OrderFiveDayBinding extends StockDetailBinding3 {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes=null;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	private long mDirtyFlags=-1;

	@NonNull
	private final FrameLayout mRoot;

	/**
	 * @param bindingComponent the data binding component, may be null
	 * @param root             the view for root layout
	 */
	public OrderFiveDayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The count 22 is one root slot plus the 21 ids listed in sViewsWithIds; a listed id
		// missing from the inflated tree leaves its slot null.
		this(bindingComponent,root, mapBindings(bindingComponent,root,22,sIncludes,sViewsWithIds));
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
		// Reports every variable id as accepted without storing anything.
		boolean variableSet=true;
			return variableSet;
	}

	private OrderFiveDayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
			// Arguments follow the superclass constructor's order, not slot order. For example,
			// R.id.T1 maps to slot 15, which is cast to OrderFiveDayView and passed fifth. The 0
			// after root says no fields are observed.
			super(bindingComponent, root, 0
			, (android.widget.LinearLayout) bindings[17]
			, (views.DinTextView) bindings[7]
			, (views.DinTextView) bindings[14]
			, (android.widget.TextView) bindings[13]
			, (views.chart.OrderFiveDayView) bindings[15]
			, (views.DinTextView) bindings[16]
			, (views.DinTextView) bindings[10]
			, (android.widget.ImageView) bindings[5]
			, (android.widget.TextView) bindings[18]
			, (android.widget.TextView) bindings[4]
			, (views.DinTextView) bindings[6]
			, (views.PingTextView) bindings[1]
			, (android.widget.TextView) bindings[20]
			, (android.widget.TextView) bindings[19]
			, (android.widget.TextView) bindings[2]
			, (android.widget.TextView) bindings[21]
			, (views.DinTextView) bindings[3]
			, (views.DinTextView) bindings[11]
			, (views.DinTextView) bindings[9]
			, (views.DinTextView) bindings[12]
			, (views.DinTextView) bindings[8]
			) ;
														this.mRoot = (android.widget.FrameLayout) bindings[0] ;
												// Clears the tag left on the root; setRootTag then
												// records this binding on the root view.
												this.mRoot.setTag(null);
		setRootTag(root);
					// Marks everything dirty and schedules the first executeBindings pass.
					invalidateAll();
	}


	static {
		// view ids mapped to their slot in the bindings array
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.Ya, 1);
		sViewsWithIds.put(R.id.kc, 2);
		sViewsWithIds.put(R.id.mj, 3);
		sViewsWithIds.put(R.id.y8, 4);
		sViewsWithIds.put(R.id.P5, 5);
		sViewsWithIds.put(R.id.z9, 6);
		sViewsWithIds.put(R.id.y1, 7);
		sViewsWithIds.put(R.id.br, 8);
		sViewsWithIds.put(R.id.Qo, 9);
		sViewsWithIds.put(R.id.K5, 10);
		sViewsWithIds.put(R.id.oj, 11);
		sViewsWithIds.put(R.id.Bp, 12);
		sViewsWithIds.put(R.id.H1, 13);
		sViewsWithIds.put(R.id.G1, 14);
		sViewsWithIds.put(R.id.T1, 15);
		sViewsWithIds.put(R.id.X1, 16);
		sViewsWithIds.put(R.id.a1, 17);
		sViewsWithIds.put(R.id.M7, 18);
		sViewsWithIds.put(R.id.Zb, 19);
		sViewsWithIds.put(R.id.jb, 20);
		sViewsWithIds.put(R.id.Jd, 21);	}
}
