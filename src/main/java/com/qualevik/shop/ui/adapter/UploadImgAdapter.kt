/*
 * Shows picked image paths as rounded thumbnails followed by one trailing add slot that invokes a
 * caller-supplied callback. The item count is always images plus one, and getItemViewType uses
 * imgList.size to split image rows from the add slot. replaceData swaps the whole list, while
 * addImage appends one path and notifies only the moved positions. The add slot hides itself once
 * its position reaches MAX_COUNT.
 */
package com.qualevik.shop.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.qualevik.shop.R
import com.qualevik.shop.app.widget.SquareImageView
import com.qualevik.shop.data.bind.ImageBindingAdapter

class UploadImgAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_IMAGE = 1
        const val TYPE_ADD = 2
        /**
         * Used only to hide the add slot; addImage itself does not check this limit.
         */
        const val MAX_COUNT = 3
    }

    /**
     * Read by every count, type and bind call, so it must change only through replaceData or
     * addImage to keep notifications in step.
     */
    var imgList = arrayListOf<String>()

    /**
     * Set through setOnAddClick; while null, tapping the add slot does nothing.
     */
    var addClick: (() -> Unit)? = null

    fun setOnAddClick(addClick: () -> Unit) {
        this.addClick = addClick
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceData(data: ArrayList<String>) {
        imgList = data
        notifyDataSetChanged()
    }

    fun addImage(data: String) {
        // Taken before the add: this is the add slot's index, which the new image now takes; the
        // add slot moves one on.
        val insertPos = itemCount - 1
        imgList.add(data)
        notifyItemChanged(insertPos)
        notifyItemInserted(insertPos + 1)
    }

    class ImgViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgReport: SquareImageView = itemView.findViewById(R.id.iv_report)
    }

    class AddViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgAdd: SquareImageView = itemView.findViewById(R.id.iv_add)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val imgViewHolder: ImgViewHolder
        val addViewHolder: AddViewHolder
        // Any type other than TYPE_IMAGE gets the add slot layout.
        return when (viewType) {
            TYPE_IMAGE -> {
                val itemView = inflater.inflate(R.layout.item_report_img, parent, false)
                imgViewHolder = ImgViewHolder(itemView)
                imgViewHolder
            }
            else -> {
                val itemView = inflater.inflate(R.layout.item_add_img, parent, false)
                addViewHolder = AddViewHolder(itemView)
                addViewHolder
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ImgViewHolder -> {
                val view = holder.imgReport
                // getItemViewType sends only positions below imgList.size here, so this index is
                // in range.
                val imgPath = imgList[position]
                ImageBindingAdapter.loadRoundImage(view, imgPath, 5)
            }
            is AddViewHolder -> {
                val imgAdd = holder.imgAdd
                // The add slot sits at position imgList.size: with 2 images it is at 2 and
                // visible; with 3 it is at 3 and GONE, keeping its item but taking no space.
                imgAdd.visibility = if (position < MAX_COUNT) View.VISIBLE else View.GONE
                imgAdd.setImageResource(R.mipmap.add_img)
                // Set on each bind, replacing the recycled view's earlier listener.
                imgAdd.setOnClickListener {
                    addClick?.invoke()
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // The extra item is the add slot, so an empty list still shows one add row.
        return imgList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position < imgList.size) TYPE_IMAGE else TYPE_ADD
    }
}
