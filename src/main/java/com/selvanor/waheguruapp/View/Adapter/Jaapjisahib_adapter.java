/*
 * Shows each Geetum entry as one row of text in a RecyclerView. Rows are inflated from list_view.
 * On every bind the adapter reads the saved language and text size from SharedPreference. A
 * fragment that saves new settings and then sets a fresh adapter therefore sees them applied on
 * the next bind.
 */
package com.selvanor.waheguruapp.View.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvanor.waheguruapp.R;
import com.selvanor.waheguruapp.View.Model.Geetum;
import com.selvanor.waheguruapp.View.SharedPreference;

import java.util.List;

public class Jaapjisahib_adapter extends RecyclerView.Adapter<Jaapjisahib_adapter.MyViewHolder> {

    List<Geetum> data ;
    Geetum geetum;
    Context context;
    String eventid,language,textsize;
    String[] blanks = {"","","","","","","",""};
    String userToken;
    String username;
    String userid;
    String userimg;
    String actionid;




    public Jaapjisahib_adapter(List<Geetum> data,Context context) {
        this.context=context;
        this.data=data;

    }


    /**
     * Keeps the looked-up TextView so that binding a reused row skips findViewById.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder{

        public TextView textView;
        public MyViewHolder(View itemView) {
            super(itemView);

            textView=itemView.findViewById(R.id.textView);
        }
    }

    @Override
    public Jaapjisahib_adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View itemview= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view, parent, false);
        return new Jaapjisahib_adapter.MyViewHolder(itemview);
    }

    @Override
    public void onBindViewHolder(final Jaapjisahib_adapter.MyViewHolder holder, int position) {
        // The geetum field is overwritten on every bind, so it holds only the most recently bound
        // entry.
        geetum = data.get(position);
        Log.e("geetum", "geetum===" + geetum.getHindi());
        SharedPreference sharedPreference=new SharedPreference(context);
        textsize=sharedPreference.getkeys("textsize");
        language=sharedPreference.getkeys("language");
        // Any saved language other than exactly "Hindi" shows the Punjabi text.
        if(language.equals("Hindi"))
        {
            holder.textView.setText(geetum.getHindi());
        }
        else
        {
            holder.textView.setText(geetum.getPunjabi());
        }
        // A saved size is a whole-number string read in sp; until one is saved the layout's size stays.
        if (!textsize.isEmpty()) {
            holder.textView.setTextSize(Integer.parseInt(textsize));
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
