/*
 * Shows each branch of an untyped list as a row with its name and address. A tap on the row hands
 * the branch to listener.showBranchDetails. The star shows only for a signed-in customer, and its
 * tap asks the listener to add or remove the favourite. The star's image changes only when the row
 * is bound again.
 */
package com.telmefen.imuthoot.ui.home.locateus

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.response.Location
import utils.ViewUtils

/**
 * Branches in a list: name and address; a tap shows the branch's details. A signed-in customer also gets the
 * star that makes the branch a favourite or stops it being one.
 */
class LocationAdapter(private val locations: ArrayList<*>, private val listener: OfferActionListener, private val loggedIn: Boolean) :
    RecyclerView.Adapter<LocationAdapter.Row>() {

    /**
     * The three views are looked up once, when the row is inflated, and the !! makes a missing id
     * fail there rather than on every bind.
     */
    class Row(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById<TextView>(R.id.location_name)!!
        val address: TextView = view.findViewById<TextView>(R.id.location_address)!!
        val star: ImageView = view.findViewById<ImageView>(R.id.location_favourite)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(LayoutInflater.from(parent.context).inflate(R.layout.item_location, parent, false))

    override fun getItemCount() = locations.size

    override fun onBindViewHolder(holder: Row, position: Int) {
        // The list is ArrayList<*>, so each item is cast; an item of any other type throws
        // ClassCastException here.
        val location = locations[position] as Location
        holder.name.text = location.branch_name
        holder.address.text = location.address
        holder.itemView.setOnClickListener { listener.showBranchDetails(location) }
        // Rows are recycled, so the star's visibility and image are set again on every bind rather
        // than kept from an earlier branch.
        ViewUtils.setVisible(holder.star, loggedIn)
        holder.star.setImageResource(if (location.is_favourite) R.drawable.ic_favourite_on else R.drawable.ic_favourite_off)
        holder.star.setOnClickListener {
            // branch_id is a string, so a null or non-numeric id makes the tap do nothing; a null
            // vertical_id is sent as an empty string.
            val branchId = location.branch_id?.toIntOrNull() ?: return@setOnClickListener
            if (location.is_favourite) listener.removeFavourite(branchId) else listener.addFavourite(branchId, location.vertical_id.orEmpty())
        }
    }
}
