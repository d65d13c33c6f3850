/*
 * Lists font file names from assets/fonts and draws each row's name in its own typeface. Binding
 * loads the typeface and stores it on the row's holder. A tap then passes that stored typeface to
 * CropEditFragment's static textBubble, which must be set before any tap.
 */
package com.Velvezo.PituSquare.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Velvezo.PituSquare.R;
import com.Velvezo.PituSquare.editor.CropEditFragment;

import java.util.ArrayList;

/**
 * The font list: each item shows its font's name in that font (assets fonts/<name>); a tap sets
 * that font on the editor's text bubble.
 */
public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontHolder> {
    ArrayList<String> fontNames;
    Context context;

    public FontAdapter(ArrayList<String> fontNames, Context context) {
        this.fontNames = fontNames;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return fontNames.size();
    }

    @Override
    public FontHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FontHolder(LayoutInflater.from(context).inflate(R.layout.font_item, parent, false));
    }

    @Override
    public void onBindViewHolder(FontHolder holder, int position) {
        // Reloaded on every bind, so a recycled holder never keeps the previous row's font. A name
        // with no matching asset makes createFromAsset throw.
        holder.typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontNames.get(position));
        holder.fontName.setText(fontNames.get(position));
        holder.fontName.setTypeface(holder.typeface);
    }

    public class FontHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView fontName;
        Typeface typeface;

        FontHolder(View itemView) {
            super(itemView);
            fontName = (TextView) itemView.findViewById(R.id.fontName);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Uses the typeface of the row last bound to this holder, which RecyclerView keeps
            // current as rows scroll.
            CropEditFragment.textBubble.setTypeface(typeface);
        }
    }
}
