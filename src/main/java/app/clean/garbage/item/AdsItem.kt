package app.clean.garbage.item

/**
 * The ads row the scan adds ("AD cache") is a HeaderItem.
 */
typealias AdsItem = HeaderItem
