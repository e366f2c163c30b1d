package com.zaldafen.octopus

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zaldafen.octoduo.spool.AllSpools

/**
 * Lists spools in a RecyclerView, each row showing the spool's display name and a swatch painted
 * in its color. Spools whose database id is in spool_choice are shown as taken, and a click on any
 * other row is sent to the callback with that spool's id and 0.
 */
class spoolListAdapter(
    var dataSet: ArrayList<AllSpools>,
    val context: Context?,
    val spool_choice: List<Int>, private val onItemClicked: (Int, Int) -> Unit
) : RecyclerView.Adapter<spoolListAdapter.SpoolViewHolder>() {

    inner class SpoolViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var pname: TextView = itemView.findViewById(R.id.file_name)
        var img: ImageView = itemView.findViewById(R.id.imageView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpoolViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.file_list, parent, false)
        return SpoolViewHolder(view)
    }

    override fun onBindViewHolder(holder: SpoolViewHolder, position: Int) {
        holder.pname.text = dataSet[position].displayName
        val hex = dataSet[position].color
        // Color.parseColor throws IllegalArgumentException on a string it cannot read, so each
        // spool color must be in a form it accepts, such as #RRGGBB.
        val color = Color.parseColor(hex)
        holder.img.setBackgroundColor(color)
        // Chosen spools are greyed out and get no click listener. A reused holder loses the
        // listener or the grey of the spool it showed before.
        if (spool_choice.contains(dataSet[position].databaseId)) {
            holder.pname.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.gray_600))
            holder.itemView.setOnClickListener(null)
        } else {
            holder.pname.background = null
            val spool_id = dataSet[position].databaseId
            // A null database id falls back to 0, so clicking that spool reports 0.
            var s_id = 0
            if (spool_id != null) {
                s_id = spool_id
            }
            // The id is captured at bind time, so a click reports the spool that was bound to this
            // row.
            holder.itemView.setOnClickListener {
                onItemClicked(s_id, 0)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }
}
