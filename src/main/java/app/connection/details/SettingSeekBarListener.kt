package app.connection.details

import app.util2.SnappingSeekBarListener
import de.talnolor.data.request.options.model.IntRequestOption

/**
 * The seek bar of an option: SnappingSeekBarListener writes each snapped value into the option
 * (setting) of the request that owner's connection holds.
 */
class SettingSeekBarListener(step: Int, lastProgress: Int, val setting: IntRequestOption, val owner: OptionViewBuilder<*>) :
    SnappingSeekBarListener(step, lastProgress)
