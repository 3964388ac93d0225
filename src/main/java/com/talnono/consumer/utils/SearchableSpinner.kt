package com.talnono.consumer.utils

import android.app.AlertDialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.SearchView
import androidx.appcompat.widget.AppCompatSpinner
import com.talnono.consumer.databinding.SearchableListDialogBinding

/**
 * A Spinner whose tap opens a dialog (searchable_list_dialog) listing the adapter's items with a
 * search box. Picking an item selects it as a plain Spinner would, so the usual
 * OnItemSelectedListener hears of it.
 */
class SearchableSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatSpinner(context, attrs) {

    private var title: String? = null
    private var positiveButton: String? = null

    fun setTitle(title: String) {
        this.title = title
    }

    /** Label of the button that closes the list without picking. */
    fun setPositiveButton(text: String) {
        positiveButton = text
    }

    override fun performClick(): Boolean {
        val source = adapter ?: return super.performClick()
        val items = (0 until source.count).map { source.getItem(it).toString() }
        val dialogBinding = SearchableListDialogBinding.inflate(LayoutInflater.from(context))
        val shown = ArrayAdapter(context, android.R.layout.simple_list_item_1, ArrayList(items))
        val shownIndices = items.indices.toMutableList()
        dialogBinding.listItems.adapter = shown
        val dialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setView(dialogBinding.root)
            .setPositiveButton(positiveButton ?: "OK", null)
            .create()
        dialogBinding.search.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean = false

            override fun onQueryTextChange(newText: String?): Boolean {
                val query = newText?.trim().orEmpty()
                shownIndices.clear()
                shownIndices.addAll(items.indices.filter { items[it].contains(query, ignoreCase = true) })
                shown.clear()
                shown.addAll(shownIndices.map { items[it] })
                return true
            }
        })
        dialogBinding.listItems.setOnItemClickListener { _, _, position, _ ->
            // The list may be filtered: select the picked item's place in the whole adapter.
            val index = shownIndices.getOrElse(position) { -1 }
            if (index >= 0) setSelection(index)
            dialog.dismiss()
        }
        dialog.show()
        return true
    }
}
