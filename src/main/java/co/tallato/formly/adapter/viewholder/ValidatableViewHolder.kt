package co.tallato.formly.adapter.viewholder

import android.view.View

/**
 * A form row whose input FormlyAdapter checks before the form is sent.
 */
abstract class ValidatableViewHolder(itemView: View) : FormlyViewHolder(itemView), Validatable
