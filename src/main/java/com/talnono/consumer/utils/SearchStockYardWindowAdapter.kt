/*
 * Fills one inflated info-window layout with the details of a stockyard taken by index from the
 * supplied list, for markers on a Google map. The marker's snippet carries the list index as
 * decimal text, so each marker must be created with its snippet set to the position of its entry.
 * The same view is rewritten on every call and returned as the whole window, because
 * getInfoContents returns null.
 */
package com.talnono.consumer.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.talnono.consumer.R
import com.talnono.consumer.model.StockYardDataResponseData

class SearchStockYardWindowAdapter(
    showMapActivity: Activity,
    valveOnMapArrayList: ArrayList<StockYardDataResponseData>,
    quantity: String
) : GoogleMap.InfoWindowAdapter {
    /**
     * Inflated once with no parent and shared by every marker; each getInfoWindow call overwrites
     * its fields rather than building a new view.
     */
    private val customView: View =
        showMapActivity.layoutInflater.inflate(R.layout.dialog_infowindow_stockyard, null)
    private val list: List<StockYardDataResponseData> = valveOnMapArrayList
    var quantity: String
    var context: Context

    override fun getInfoWindow(marker: Marker): View {
        // The snippet must be a decimal index into list; for example, snippet "3" shows list[3]. A
        // null snippet, a non-numeric one or an index past the end throws here or below, and
        // nothing in this method catches it.
        val pos = marker.snippet!!.toInt()
        val txtValveName =
            customView.findViewById<TextView>(R.id.txtStockyardName)
        val txtValveAddress =
            customView.findViewById<TextView>(R.id.txtStockyardAddress)
        val txtAvailableBalance =
            customView.findViewById<TextView>(R.id.txtAvailableBalance)
        val txtSellingRate =
            customView.findViewById<TextView>(R.id.txtSellingRate)
        val txtDistance =
            customView.findViewById<TextView>(R.id.txtDistance)
        val txtSelect =
            customView.findViewById<TextView>(R.id.txtSelect)
        val lnr4 = customView.findViewById<LinearLayout>(R.id.lnr4)
        txtValveName.text = list[pos].plotName
        txtValveAddress.text = list[pos].address
        txtAvailableBalance.text =
            list[pos].availableQuantity.toString() + " " + context.getString(R.string.str_brass)
        txtSellingRate.text = "₹ " + list[pos].mineralRate
        txtDistance.text = "" + list[pos].distance + " " + context.getString(R.string.str_km)
        // lnr4 is hidden on every call in this adapter.
        lnr4.visibility = View.GONE
        // Only the exact string "nan" hides the select label. Nothing here sets it visible again,
        // so once hidden it stays hidden on the shared view for later markers.
        if (quantity == "nan") {
            txtSelect.visibility = View.GONE
        }
        return customView
    }

    /**
     * Because getInfoWindow always returns a view, the map uses customView as the entire window,
     * frame included, and this method does not take part.
     */
    override fun getInfoContents(marker: Marker): View? {
        return null
    }

    init {
        this.quantity = quantity
        context = showMapActivity
    }
}
