/*
 * Holds avatar image metadata; every field has a default, so a no-argument instance works.
 */
package app.auth.token

data class Avatar(
    var id:String = "empty",
    var mimeType:String = "image/jpeg",
    var ext:String? = null,
    var name:String? = null,
    var url:String = app.network.BaseUrls.get("https://cdn.example/files/image.jpg"),
    var size:Int = 0,
    var created:String? = null,
    )
