package i0

typealias A_2 = androidx.navigation.NavController
