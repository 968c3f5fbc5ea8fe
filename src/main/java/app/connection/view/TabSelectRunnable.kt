package app.connection.view

class TabSelectRunnable(val fragment: CombinedConnDepFragment, tabIndex: Int) : Runnable {

    val tabIndex: Int = tabIndex

    override fun run() {
        val tabHost = fragment.tabHost

        // Selection is skipped when the index is not below the tab count; a null tab host or
        // definition list throws.
        if (tabHost?.tabDefinitions?.size!! > tabIndex) {
            tabHost?.currentTab = tabIndex
        }
    }
}
