/*
 * Lets this package use the resources package's ResourceProvider by name.
 */
package resourceprovider

typealias ResourceProvider = resources.ResourceProvider
