package com.tellelia.trailertiger.utils

/**
 * Wraps an article's HTML body into a page that fits the screen width, images included.
 */
object HtmlFormatter {
    @JvmStatic
    fun format(content: String?): String =
        "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
                "<style>img{max-width:100%;height:auto;}body{word-wrap:break-word;}</style></head><body>" +
                (content ?: "") + "</body></html>"
}
