/*
 * Mutable, serializable holder for one chat message: sender, text, date, the isme and flag
 * markers, a local image path and four image URLs.
 */
package com.talnono.consumer.model

import java.io.Serializable

class ChatMessage : Serializable {
    var id: Long = 0
    var userId: Long? = null
    var sender: String? = null
    var message: String? = null
    var date: String? = null
    var isme = false
    var flag = 0
    var imagePath: String? = null
    var imageUrl1: String? = null
    var imageUrl2: String? = null
    var imageUrl3: String? = null
    var imageUrl4: String? = null
}
