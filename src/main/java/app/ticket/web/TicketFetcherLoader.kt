package app.ticket.web

import android.content.Context
import de.talnolor.android.R
import de.talnolor.ticketing.TicketFetcher
import java.lang.reflect.Field

object TicketFetcherLoader {

    lateinit var fetchers: List<TicketFetcher>

    fun loadFetchers(context: Context) {

        val strings = ArrayList<Field>()

        for (resource in R.string::class.java.fields) {
            val name = resource.name
            val prefix = "haf_class_name_ticket_fetcher_"
            if (name.startsWith(prefix)) {
                strings.add(resource)
            }
        }

        val classes = ArrayList<Class<*>?>(strings.size)
        for (resource in strings) {
            var id = 0
            // get resource id
            try {
                id = (resource.get(null) ?: 0) as Int
            } catch (e: IllegalAccessException) {
                // Ignore
            } catch (e: IllegalArgumentException) {
                // Ignore
            }
            // get resource data
            val data = context.getString(id)
            // get class
            var clazz: Class<*>? = null
            try {
                clazz = Class.forName(data)
            } catch (e: ClassNotFoundException) {
                // Ignore
            }
            // add to list
            classes.add(clazz)
        }

        val filtered = ArrayList<Class<*>>()
        for (clazz in classes) {
            // Ensure that the class implements TicketFetcher and not just null
            if (clazz != null) {
                // try to check for interfaces
                val interfaces = clazz.interfaces
                for (inter in interfaces) {
                    val ticketName = TicketFetcher::class.java.name
                    // check for the interface by class name (is there a better way?)
                    if (inter.name == ticketName) {
                        filtered.add(clazz)
                        break
                    }
                }
            }
        }

        val instances = ArrayList<TicketFetcher>(filtered.size)

        // the class to fetcher resource name lookup should be successful or else this will crash
        for (clazz in filtered) {
            instances.add(clazz.newInstance() as TicketFetcher)
        }

        fetchers = instances

    }

}
