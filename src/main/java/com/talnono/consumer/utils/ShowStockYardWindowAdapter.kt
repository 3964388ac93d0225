/*
 * Builds the info window for map markers that stand either for a stockyard from the list or for
 * the user's project. When the snippet parses to a valid list index, the window shows stockyard
 * details with all four detail rows. Any exception on that path sends control to the catch, which
 * shows the project's name, address and coordinates instead. A single inflated view is rewritten
 * on every call, so both branches set the four row containers and the select label explicitly.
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
import com.talnono.consumer.model.UserProjectResponseData

class ShowStockYardWindowAdapter(
    showMapActivity: Activity,
    valveOnMapArrayList: ArrayList<StockYardDataResponseData>,
    quantity: String,
    userProjectResponseData: UserProjectResponseData
) : GoogleMap.InfoWindowAdapter {
    /**
     * Inflated once with no parent and reused for every marker, so values written for one marker
     * remain until a later call overwrites them.
     */
    private val customView: View =
        showMapActivity.layoutInflater.inflate(R.layout.dialog_infowindow_stockyard, null)
    private val list: List<StockYardDataResponseData> = valveOnMapArrayList
    var quantity: String
    var userProjectResponseData: UserProjectResponseData
    var context: Context

    override fun getInfoWindow(marker: Marker): View {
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
        val tvAddress =
            customView.findViewById<TextView>(R.id.tvAddress)
        val tvLatlong =
            customView.findViewById<TextView>(R.id.tvLatLong)
        val lnr1 = customView.findViewById<LinearLayout>(R.id.lnr1)
        val lnr2 = customView.findViewById<LinearLayout>(R.id.lnr2)
        val lnr3 = customView.findViewById<LinearLayout>(R.id.lnr3)
        val lnr4 = customView.findViewById<LinearLayout>(R.id.lnr4)
        val tvTitle = customView.findViewById<TextView>(R.id.tvTitle)
        val tvToolTip = customView.findViewById<TextView>(R.id.tvToolTiltle)

        try {
            // Parsing sits inside try so that a snippet that is null, non-numeric (e.g. "abc") or
            // past the list's end (e.g. "5" with five entries) lands in the catch branch.
            val pos = marker.snippet!!.toInt()
            lnr1.visibility = View.VISIBLE
            lnr2.visibility = View.VISIBLE
            lnr3.visibility = View.VISIBLE
            lnr4.visibility = View.VISIBLE
            tvTitle.text = context.getString(R.string.str_stockyard_name)
            tvToolTip.text = context.getString(R.string.str_stockyard_details)
            txtValveName.text = list[pos].plotName
            txtValveAddress.text = list[pos].address
            txtAvailableBalance.text =
                list[pos].availableQuantity.toString() + " " + context.getString(R.string.str_brass)
            // Here the rupee sign follows the number: a rate of 450 shows as "450 ₹".
            txtSellingRate.text = "" + list[pos].mineralRate + " ₹"
            txtDistance.text = "" + list[pos].distance + " " + context.getString(R.string.str_km)
            // The non-"nan" case shows txtSelect again, because the catch branch may have hidden
            // it on the shared view.
            if (quantity == "nan") {
                txtSelect.visibility = View.GONE
            } else {
                txtSelect.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            txtSelect.visibility = View.GONE
            txtValveName.text = userProjectResponseData.name
            tvAddress.text = context.getString(R.string.str_address)
            // Project address, then a line break and the coordinates in parentheses, e.g.
            // "(12.3,45.6)".
            txtValveAddress.text =
                "" + userProjectResponseData.projectAddress + "\n " + "(" + userProjectResponseData.latitude + "," + userProjectResponseData.longitude + ")"
            lnr1.visibility = View.VISIBLE
            lnr2.visibility = View.GONE
            lnr3.visibility = View.GONE
            lnr4.visibility = View.GONE
            tvTitle.text = context.getString(R.string.str_project_name)
            tvToolTip.text =context.getString(R.string.str_project_details)
        }
        return customView
    }

    /**
     * Because getInfoWindow always returns a view, the map uses customView as the whole window.
     */
    override fun getInfoContents(marker: Marker): View? {
        return null
    }

    /**
     * The fields above have no initializers and are set here; the property initializers run first,
     * so customView and list already exist.
     */
    init {
        this.quantity = quantity
        this.userProjectResponseData = userProjectResponseData
        context = showMapActivity
    }
}
