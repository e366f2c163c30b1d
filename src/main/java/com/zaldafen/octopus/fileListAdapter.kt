package com.zaldafen.octopus

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.AsyncTask
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zaldafen.octopus.file.Files
import java.net.HttpURLConnection
import java.net.URL

/**
 * in_url is the base that thumbnail paths are appended to. onItemClicked gets refs.resource with 0
 * for a folder or 1 for a machinecode file.
 */
class fileListAdapter(
    var dataSet: ArrayList<Files>,
    val context: Context?,
    val in_url: String, private val onItemClicked: (String, Int) -> Unit
) : RecyclerView.Adapter<fileListAdapter.FileViewHolder>() {

    inner class FileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // create variables based on the layout
        // make sure to match the id in the XML file
        var pname: TextView = itemView.findViewById(R.id.file_name)
        var imageview: ImageView = itemView.findViewById(R.id.imageView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.file_list, parent, false)

        return FileViewHolder(view)
    }

    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        // Tie the data in the array to the view elements
        holder.pname.text = dataSet[position].display
        val type = dataSet[position].type
        val refs = dataSet[position].refs
        // A null refs or resource becomes the text "null", which passes the non-empty checks
        // below.
        val resource: String =refs?.resource.toString()
        // The row's image view is tagged with the thumbnail it waits for, so a download that ends
        // after the row was reused for another file is dropped.
        holder.imageview.tag = null
        try {
            val img_url = dataSet[position].thumbnail.toString()
            // toString on a missing thumbnail gives "null", hence the string comparison.
            if (img_url.isNotEmpty() && img_url != "null") {
                // Only spaces are escaped; for example "a b.png" becomes "$in_url/a%20b.png".
                val url = "$in_url/$img_url".replace(" ", "%20")
                holder.imageview.tag = url
                // The download runs off the main thread and sets the image when it finishes, if the
                // row still waits for it.
                ImageLoadTask(url, holder.imageview).execute()
            } else {
                // Without a thumbnail, folders get the folder icon and every other type the
                // document icon.
                if (type == "folder") {
                    holder.imageview.setImageDrawable(holder.imageview.context.getDrawable(R.drawable.foldericon))
                } else {
                    holder.imageview.setImageDrawable(
                        holder.imageview.context.getDrawable(
                            R.drawable.ic_baseline_description_24
                        )
                    )
                }
            }
        } catch (e: Exception) {
        }

        // report clicks on folders and machine code files to the caller
        holder.itemView.setOnClickListener {
            // Clicks on any other type, or with an empty resource, do nothing.
            if (type == "folder" && resource != "") {
                onItemClicked(resource, 0)
            }  else if (type == "machinecode" && resource != "") {
                onItemClicked(resource, 1)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    class ImageLoadTask(private val url: String, private val imageView: ImageView) : AsyncTask<Void, Void, Bitmap?>() {

        /**
         * Any failure, network or decode, returns null.
         */
        override fun doInBackground(vararg p0: Void?): Bitmap? {
            try {
                val urlConnection = URL(url).openConnection() as HttpURLConnection
                urlConnection.doInput = true
                urlConnection.connect()
                val input = urlConnection.inputStream
                return input.use { BitmapFactory.decodeStream(it) }.also { urlConnection.disconnect() }
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }

        override fun onPostExecute(result: Bitmap?) {
            super.onPostExecute(result)
            // A null result clears the image view.
            if (imageView.tag == url) imageView.setImageBitmap(result)
        }
    }
}
