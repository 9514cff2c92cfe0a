/*
 * Adapts a list of BibleGetter2 rows to a spinner. getView draws the closed face and
 * getDropDownView draws each open entry, and both call getInflatedView when no recycled view is
 * passed. Every row gets a pressed highlight over the fixed row color, with its title colored from
 * a hex string that has no leading '#'. The closed face hides both separator lines and shows a
 * down arrow picked by an AppConstant comparison, while drop-down entries show the separators in
 * their own colors. initListOrWeb opens a web-view row's external URL through an ACTION_VIEW
 * intent when the row has no web-view URL.
 */
package adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import base.AppConstant;
import base.TypeDetermine;

import com.nordedex.sunday_stream.R;

import gettersetter.BibleGetter2;

import java.util.ArrayList;
import java.util.List;

public class MySpinnerAdapter2 extends ArrayAdapter<BibleGetter2>{
	   /**
	    * Same list object handed to the ArrayAdapter superclass, so a position indexes both alike.
	    */
	   private List<BibleGetter2> headerList;
	    private LayoutInflater inflater; 
	    /**
	     * Set by getInflatedView to the view it last inflated; getView and getDropDownView work on
	     * their own parameter of the same name, not on this field.
	     */
	    private View convertView;
	    // background color of the rows
	    private int color;
	    /**
	     * Hex color strings stored without '#': title text, and the bottom and top separator
	     * colors of drop-down entries; Color.parseColor throws IllegalArgumentException at bind
	     * time if one is malformed.
	     */
	    String color_nav_menu_text, color_nav_menu_separator_bottom,
		color_nav_menu_separator_to;
		
	    /**
	     * The color argument is kept as the ARGB row background color. The
	     * objects list is the one getView reads, so caller and adapter share it.
	     */
	    public MySpinnerAdapter2(Context context, int resource,int textViewResourceId,ArrayList<BibleGetter2> objects,int color,String color_nav_menu_text,
	    		String color_nav_menu_separator_bottom,
	    		String color_nav_menu_separator_to) {
	        super(context, resource,textViewResourceId, objects);
	        headerList=objects;
	        this.color_nav_menu_separator_bottom = color_nav_menu_separator_bottom;
			this.color_nav_menu_separator_to = color_nav_menu_separator_to;
			this.color_nav_menu_text = color_nav_menu_text;
			this.color=color;	    }

	    @SuppressLint("NewApi")
		@Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	    	BibleGetter2 topic = headerList.get(position);
	    	if(convertView==null){            
	            convertView=getInflatedView();
	        }
	              TextView lblListHeader = (TextView) convertView
	                      .findViewById(R.id.lblListHeader);
	        TextView line = (TextView) convertView.findViewById(R.id.linetop);
	        // Separators are hidden on every bind of the closed face; getDropDownView turns them
	        // back on for entries.
	        line.setVisibility(View.GONE);
	        TextView line2 = (TextView) convertView.findViewById(R.id.linebottom);
	        line2.setVisibility(View.GONE);
        	
			// The pressed state is added before the empty state set because StateListDrawable uses
			// the first entry that matches, and the empty set matches every state; in the reverse
			// order the highlight would never show.
			StateListDrawable states = new StateListDrawable();
			states.addState(new int[] { android.R.attr.state_pressed }, this
					.getContext().getResources()
					.getDrawable(android.R.drawable.list_selector_background));
			states.addState(new int[] {}, new ColorDrawable(color));
			// setBackground exists from API 16 (JELLY_BEAN); older devices take
			// setBackgroundDrawable, which is why the method carries SuppressLint NewApi.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
				convertView.setBackground(states);
			else
				convertView.setBackgroundDrawable(states);
			// Example: color_nav_menu_text "333333" becomes "#333333", an opaque dark grey.
			lblListHeader.setTextColor(Color.parseColor("#"+color_nav_menu_text));
	        lblListHeader.setText(topic.getRowTitle());   
		        ImageView iv = (ImageView)convertView.findViewById(R.id.side_image);      
		        iv.setVisibility(View.VISIBLE);
		        // The black arrow is used when AppConstant.navi_icon equals navi_check ignoring
		        // case; otherwise the default down_arrow is used.
		        if (AppConstant.navi_icon
						.equalsIgnoreCase(AppConstant.navi_check)) {
		        	iv.setImageResource(R.drawable.down_arrow_black);
		        }
		        else {
			        iv.setImageResource(R.drawable.down_arrow);}

				return convertView;     
	    }
	    
	    @SuppressLint("NewApi")
		@Override
	    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        	final BibleGetter2 item = headerList.get(position);
        	TextView line = null;
        	TextView line2 = null;
        	if (convertView == null) {
                    convertView = getInflatedView();
                 }
            TextView lblListHeader = (TextView)convertView
                            .findViewById(R.id.lblListHeader);
                       
            line = (TextView)convertView.findViewById(R.id.linetop);
            line.setVisibility(View.VISIBLE);
            line2 = (TextView)convertView.findViewById(R.id.linebottom);
            line2.setVisibility(View.VISIBLE);
            StateListDrawable states = new StateListDrawable();
			states.addState(new int[] { android.R.attr.state_pressed }, this
					.getContext().getResources()
					.getDrawable(android.R.drawable.list_selector_background));
			states.addState(new int[] {}, new ColorDrawable(color));
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
				convertView.setBackground(states);
			else
				convertView.setBackgroundDrawable(states);
            lblListHeader.setText(item.getRowTitle());
        	lblListHeader.setTextColor(Color.parseColor("#"+color_nav_menu_text));
			Log.e("Top color", "" + color_nav_menu_separator_to);
			Log.e("bottom color", "" + color_nav_menu_separator_bottom);
			line.setBackgroundColor(Color.parseColor("#"+color_nav_menu_separator_to));
			line2.setBackgroundColor(Color.parseColor("#"+color_nav_menu_separator_bottom));
            convertView.setMinimumWidth(ViewGroup.LayoutParams.FILL_PARENT);        
            // Each bind stores the current row's BibleGetter2 as the tag, so a recycled entry
            // never keeps the previous item; getTag() reads it back.
            convertView.setTag(item);
            return convertView;
	    }


		/**
		 * Inflates expantable_group with no parent, so the root's layout parameters from the XML
		 * are not applied at this point.
		 */
		public View getInflatedView() {
       inflater = (LayoutInflater) getContext().getSystemService(
                      Context.LAYOUT_INFLATER_SERVICE);     
       convertView = inflater.inflate(R.layout.expantable_group, null, false);
	   return convertView;
		 }
		
		/**
		 * Acts only on rows whose type equals TypeDetermine.WEBVIEW ignoring case and whose
		 * web-view URL is empty or the text "null"; such rows start an ACTION_VIEW intent for
		 * getRowExternalUrl from the adapter's context.
		 */
		void initListOrWeb(BibleGetter2 item)
		{

			if(item.getRowType().equalsIgnoreCase(TypeDetermine.WEBVIEW))
			{
				if(item.getRowWebviewUrl().equalsIgnoreCase("") || item.getRowWebviewUrl().equalsIgnoreCase("null") || item.getRowWebviewUrl().equalsIgnoreCase(null)  )

				{
					Intent intent= new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(item.getRowExternalUrl()));
					this.getContext().startActivity(intent);
				}
			}
		}
	}
