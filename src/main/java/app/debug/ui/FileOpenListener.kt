/*
 * On click, opens the response file of the view model's current log entry in another app. Nothing
 * happens when there is no entry or the store finds no file for its id. Otherwise the file gets a
 * FileProvider content URI and a view intent. The intent takes a MIME type from the response
 * headers when they are present, gets read permission and is shown through a chooser.
 */
package app.debug.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import app.logs.FileExporter
import app.logs.LogStore
import de.talnolor.app.TalnolorFileProvider

class FileOpenListener(private val fragment: ResponseDetailsFragment, private val viewModel: LogDetailsViewModel) : View.OnClickListener {

    override fun onClick(view: View?) {
        val context = fragment.requireContext()
        val log = viewModel.entry

        if (log != null) {
            val store = FileExporter.instance as LogStore
            store.findResponseFile(context, log.id)?.let { file ->
                val uri = FileProvider.getUriForFile(
                    context,
                    TalnolorFileProvider.getAuthority(context),
                    file
                )

                val intent =
                    Intent(Intent.ACTION_VIEW, uri)

                // Without response headers, no MIME type is set on the intent.
                log.responseHeaders?.let { headers ->
                    val mimeType = with(store) { headers.extractMimeType() }
                    // setDataAndType is needed because setType alone would clear the URI set in
                    // the constructor.
                    intent.setDataAndType(uri, mimeType)
                }

                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

                try {
                    context.startActivity(Intent.createChooser(intent, "Open File"))
                } catch (e: ActivityNotFoundException) {
                    // no app can open the file
                }
            }
        }
    }

}
