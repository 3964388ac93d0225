// Stand-in for com.leo.searchablespinner (SearchableSpinner library, not served): a dialog with a
// search field over a list of strings, with the members the app calls.
package com.leo.searchablespinner

import android.app.AlertDialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.leo.searchablespinner.interfaces.OnItemSelectListener

class SearchableSpinner(private val context: Context) {
    private var windowTitle: String? = null
    private var items: List<String> = emptyList()
    private var listener: OnItemSelectListener? = null
    private var topBackgroundColor: Int? = null
    private var negativeButtonBackgroundColor: Int? = null
    private var showKeyboardByDefault = true
    private var animationDuration = 0
    private var highlightSelectedItem = true

    fun setAnimationDuration(duration: Int) { animationDuration = duration }
    fun setWindowTitle(title: String?) { windowTitle = title }
    fun setSpinnerListItems(list: ArrayList<String>) { items = ArrayList(list) }
    fun setWindowTopBackgroundColor(color: Int) { topBackgroundColor = color }
    fun setNegativeButtonBackgroundColor(color: Int) { negativeButtonBackgroundColor = color }
    fun setShowKeyboardByDefault(show: Boolean) { showKeyboardByDefault = show }
    fun setHighlightSelectedItem(highlight: Boolean) { highlightSelectedItem = highlight }
    fun setOnItemSelectListener(onItemSelectListener: OnItemSelectListener) { listener = onItemSelectListener }

    /**
     * Opens the list. Typing keeps the entries that contain the text (case ignored); picking one
     * closes the dialog and reports its position in the full list.
     */
    fun show() {
        val shown = ArrayList(items)
        val shownIndices = items.indices.toMutableList()
        val adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, shown)
        val search = EditText(context)
        search.hint = context.getString(android.R.string.search_go)
        val list = ListView(context)
        list.adapter = adapter
        val body = LinearLayout(context)
        body.orientation = LinearLayout.VERTICAL
        body.addView(search)
        body.addView(list)
        val title = TextView(context)
        title.text = windowTitle
        title.setPadding(40, 30, 40, 30)
        topBackgroundColor?.let { title.setBackgroundColor(it) }
        val dialog = AlertDialog.Builder(context)
            .setCustomTitle(title)
            .setView(body)
            .setNegativeButton(android.R.string.cancel) { d, _ -> d.dismiss() }
            .create()
        search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val query = s?.toString().orEmpty().trim()
                shownIndices.clear()
                shownIndices.addAll(items.indices.filter { items[it].contains(query, ignoreCase = true) })
                shown.clear()
                shown.addAll(shownIndices.map { items[it] })
                adapter.notifyDataSetChanged()
            }
        })
        list.setOnItemClickListener { _, _, position, _ ->
            val selected = shown[position]
            dialog.dismiss()
            listener?.setOnItemSelectListener(shownIndices[position], selected)
        }
        dialog.show()
        negativeButtonBackgroundColor?.let { dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setBackgroundColor(it) }
        if (showKeyboardByDefault) search.requestFocus()
    }
}
