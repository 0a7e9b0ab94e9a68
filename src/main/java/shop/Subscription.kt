/*
 * A subscription purchase, named by product id and plan id.
 */
package shop

data class Subscription(val productId: String, val planId: String)
