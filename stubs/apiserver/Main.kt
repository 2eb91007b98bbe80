// Stands in for the app's remote JSON API (network/services/ApiService.kt, ApiServiceWithCache.kt, TalravanService.kt): the command that starts the replacement server.
package apiserver

/** `--port N [--data state.json] [--settings application-config.json]` */
fun main(args: Array<String>) = ApiServer.main(args)
