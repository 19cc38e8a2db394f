/*
 * Shows a list of User entries in a RecyclerView, one text row per user holding its name. The
 * ListAdapter diffs each submitted list against the previous one with WORDS_COMPARATOR, then
 * creates rows through WordViewHolder.create and fills them through bind.
 */
package com.sydatra.doctor.view.db

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.sydatra.common.db.entity.User
import com.sydatra.doctor.R

class WordListAdapter : ListAdapter<User, WordListAdapter.WordViewHolder?>(WORDS_COMPARATOR) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WordViewHolder {
        return WordViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: WordViewHolder, position: Int) {
        val current = getItem(position)
        // Only the name is shown, so a User whose name is null gets an empty text row.
        holder.bind(current.name)
    }

    class WordViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val wordItemView: TextView

        fun bind(text: String?) {
            wordItemView.text = text
        }

        companion object {
            fun create(parent: ViewGroup): WordViewHolder {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.dr_recyclerview_item, parent, false)
                return WordViewHolder(view)
            }
        }

        init {
            // The text view is looked up once per holder, so each later bind only sets text.
            wordItemView = itemView.findViewById(R.id.textView)
        }
    }

    companion object {
        private val WORDS_COMPARATOR =
            object : DiffUtil.ItemCallback<User>() {
                override fun areItemsTheSame(oldItem: User, newItem: User): Boolean {
                    // Items match by reference, so an equal but newly built User counts as a
                    // different item and is removed and reinserted rather than updated in place.
                    return oldItem === newItem
                }

                // 如果areItemsTheSame=true，那么将会调用下面的方法判断是否相同
                // 只有相同的对象，才有可能执行到下面的方法进行相同内容的对比
                override fun areContentsTheSame(oldItem: User, newItem: User): Boolean {
                    // Name is the only field shown, so a change to any other User field does not
                    // rebind the row.
                    return oldItem.name == newItem.name
                }
            }
    }
}
