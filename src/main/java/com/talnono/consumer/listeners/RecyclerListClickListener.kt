/*
 * Item-click callbacks for lists: one carries a string flag, the other an object.
 */
package com.talnono.consumer.listeners

interface RecyclerListClickListener {
  fun onItemClickListener(position: Int, holder: Any?, flag: String?)
  fun onListItemClickListener(position: Int, holder: Any?, `object`: Any?)
}
