/*
 * Fields of a web query that EosDataRequestHelper.handleQuery parses from JSON.
 */
package de.talnolor.ticketing.web

class ProviderJsonData {
    var name: String? = null
    var request: String? = null
    var key: String? = null
    var value: String? = null
    var showLoginScreen = false
}
