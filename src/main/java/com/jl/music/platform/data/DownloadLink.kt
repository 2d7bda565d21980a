package com.jl.music.platform.data

/**
 * Pairs a download URL with the User-Agent to send when fetching it.
 */
data class DownloadLink(
    /** 下载地址 */
    val url: String,
    /** 下载时使用的 User-Agent */
    val userAgent: String,
)
