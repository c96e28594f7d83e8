// Stand-in for the file upload SDK's configuration (no registry serves it): the account and security values an upload uses.
package com.filestack

/** The upload account's [apiKey], the [returnUrl] of its pickers, and the [policy] and [signature] that authorise it. */
class Config(val apiKey: String, val returnUrl: String?, val policy: String?, val signature: String?)
