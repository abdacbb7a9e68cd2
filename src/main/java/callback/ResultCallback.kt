package callback

/**
 * What MediaHelper hands a source request's result to.
 */
interface ResultCallback
