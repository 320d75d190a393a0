/*
 * Shows help articles from several groups as one flat list with sticky section headers. The
 * constructor appends each group's articles in order, then derives section start positions and
 * titles from runs of equal notes. The SectionIndexer methods use those two arrays to map between
 * sections and positions. The sticky-header methods group rows by the first character of each
 * note, and rows open HelpWebActivity through HelpItemClickListener.
 */
package com.telnotix.module.other.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.telnotix.base.model.ArticleGroup;
import com.telnotix.base.model.ArticleItem;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class SectionHelpAdapter extends BaseAdapter implements SectionIndexer, StickyHeaderAdapter{
    final Context context;

    /**
     * Filled only in the constructor, so the section arrays built from it stay aligned with it.
     */
    ArrayList<ArticleItem> items = new ArrayList<ArticleItem>();
    private int[] sectionPositions;
    private String[] sectionTitles;
	private LayoutInflater inflater;

    public SectionHelpAdapter(Context context, ArrayList<ArticleGroup> list) {
        this.context = context;
        inflater = LayoutInflater.from(context);

        // A null or empty group list leaves items empty, which gives zero sections.
        if (list != null && list.size() > 0) {
        	for (int i = 0; i < list.size(); i++) {
        		 items.addAll(list.get(i).articles);
        	}
        }
        
        // Positions must be built before titles, because titles are read at those positions.
        sectionPositions = buildSectionPositions();
        sectionTitles = buildSectionTitles();
    }

    private int[] buildSectionPositions() {
        ArrayList<Integer> sectionPositions = new ArrayList<Integer>();
        if (items.isEmpty()) {
            return new int[0];
        }

        // A new section starts wherever an item's note differs from the previous item's note.
        // Notes A, A, B, B, C give positions 0, 2, 4. A note that returns later, as in A, B, A,
        // starts a third section.
        String tempSection = items.get(0).getNote();
        sectionPositions.add(0);
        for(int i = 1; i < items.size(); i++) {
            if(!items.get(i).getNote().equals(tempSection)){
                tempSection = items.get(i).getNote();
                sectionPositions.add(i);
            }
        }
        int[] sections = new int[sectionPositions.size()];
        for(int i = 0; i < sectionPositions.size(); i++) {
            sections[i] = sectionPositions.get(i);
        }
        return sections;
    }

    private String[] buildSectionTitles() {
        String[] sectionTitles = new String[sectionPositions.length];
        for (int i = 0; i < sectionPositions.length; i++) {
            sectionTitles[i] = items.get(sectionPositions[i]).getNote();

        }
        return sectionTitles;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    class ItemViewHolder {
        TextView contentView;
        LinearLayout itemLayout;
        View middleTopLine;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	ItemViewHolder holder = null;
        if (convertView == null) {
        	holder = new ItemViewHolder();
            convertView = inflater.inflate(R.layout.my_helpcell, parent, false);
            holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.shophelp_item);
            holder.contentView = (TextView) convertView.findViewById(R.id.shophelp_content);
            holder.middleTopLine = convertView.findViewById(R.id.help_middle_line_top);
            convertView.setTag(holder);
        } else {
        	holder = (ItemViewHolder) convertView.getTag();
        }

        holder.contentView.setText(items.get(position).getShortTitle());
        // A new listener on each bind keeps the click tied to this view's current position.
        holder.itemLayout.setOnClickListener(new HelpItemClickListener(this, position));

        return convertView;
    }
    
    class HeaderViewHolder {
    	TextView titleView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
    	HeaderViewHolder holder = null;
        if (convertView == null) {
        	holder = new HeaderViewHolder();
            convertView = inflater.inflate(R.layout.header_new_help, parent, false);
            holder.titleView = (TextView) convertView.findViewById(R.id.text1);
            convertView.setTag(holder);
        } else {
        	holder = (HeaderViewHolder) convertView.getTag();
        }

        // The header shows the note of the row it is asked about.
        String headerText = items.get(position).getNote();
        holder.titleView.setText(headerText);

        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // The header id is the numeric value of the note's first character. Consecutive notes that
        // start with the same character therefore share one header, even if the rest of the notes
        // differ.
        return items.get(position).getNote().subSequence(0, 1).charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        if (sectionPositions.length == 0) {
            return 0;
        }

        // Out-of-range sections are clamped: with positions 0, 2, 4, section 7 returns 4 and
        // section -1 returns 0. With no sections the result is 0.
        if (section >= sectionPositions.length) {
            section = sectionPositions.length - 1;
        } else if (section < 0) {
            section = 0;
        }
        return sectionPositions[section];
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the last section that starts at or before the position. With positions 0, 2, 4,
        // position 3 stops at index 2 and returns 1, while position 5 runs past the end and
        // returns 2. With no sections it returns -1.
        for (int i = 0; i < sectionPositions.length; i++) {
            if (position < sectionPositions[i]) {
                return i - 1;
            }
        }
        return sectionPositions.length - 1;
    }

    @Override
    public Object[] getSections() {
        // The titles line up with sectionPositions index by index.
        return sectionTitles;
    }
}
