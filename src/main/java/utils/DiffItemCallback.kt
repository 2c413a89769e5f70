package utils

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/** Compares list rows by value: rows of equal beans are the same row with the same content. */
class DiffItemCallback<T : Any> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
