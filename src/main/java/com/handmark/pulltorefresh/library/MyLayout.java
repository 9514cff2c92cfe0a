/*
 * A pull-to-refresh wrapper around a LinearLayout. It reports vertical pulling and creates the
 * inner layout with a fixed id. It decides whether each pull direction is ready from the inner
 * layout's horizontal scroll offset.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class MyLayout extends PullToRefreshBase<LinearLayout> 
{

    public MyLayout(Context context) 
    {
        super(context);
    }

    @Override
    public Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    @Override
    protected LinearLayout createRefreshableView(Context context, AttributeSet attrs) 
    {
        LinearLayout layout;
        {
            layout = new LinearLayout(context,attrs);
            layout.setId(R.id.mylayout);
    }
        return layout;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        return mRefreshableView.getScrollX() == 0;
    }

    @Override
    protected boolean isReadyForPullStart() {
    	boolean ready=false;
    	View child = mRefreshableView.getChildAt(0);
    	if(child!=null)
    	{
    	int scrollX=mRefreshableView.getScrollX();
    	int childmeasureWidth=child.getWidth();
    	// For example, a 1200px-wide first child in a 1080px-wide wrapper is ready once scrollX
    	// reaches 120. With no child the method returns false.
    	return scrollX >= (childmeasureWidth- getWidth());
    	}
    	else
        return ready;
    }
}
