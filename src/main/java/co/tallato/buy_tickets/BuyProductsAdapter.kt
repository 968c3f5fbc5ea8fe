/*
 * Shows the cart's products in a list and lets each row change a product's quantity or remove it.
 * updateProductList replaces the held list. The plus and minus buttons change the quantity on the
 * held product objects and hand the whole list to the fragment's updateEntityResultList. Delete
 * removes the row, reports it to analytics and hands the shortened list to updateShoppingCart.
 */
package co.tallato.buy_tickets

import android.app.Application
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.model.product_search.entity.EntityResult
import co.tallato.shopping_cart_new.NewShoppingCartActivityFragment
import com.google.gson.Gson
import javax.inject.Inject

/**
 * The shopping cart's rows: each product with its price and quantity. Plus and minus change the
 * quantity (1 up to the product's purchase limit, else 10) in the cart's memory; delete takes the
 * product out of the stored cart. isFareMedium tells a fare card's reload cart from a ticket cart.
 */
class BuyProductsAdapter(private val fragment: NewShoppingCartActivityFragment,
                         private val isFareMedium: Boolean) : RecyclerView.Adapter<BuyProductsAdapter.CartProductViewHolder>() {

    @Inject
    lateinit var application: Application

    @Inject
    lateinit var confHelper: ConfHelper

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter

    /**
     * A new list made from the one last given to updateProductList; the products in it are the
     * caller's objects, so quantity changes show through to them.
     */
    private var products: MutableList<EntityResult> = ArrayList()

    init {
        // Fills the injected fields as the adapter is built, before any row is bound.
        CustomerMobileApp.component.inject(this)
    }

    fun updateProductList(entityResults: List<EntityResult>) {
        products = entityResults.toMutableList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CartProductViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.card_view_products, parent, false))

    override fun getItemCount() = products.size

    override fun onBindViewHolder(holder: CartProductViewHolder, position: Int) {
        val product = products[position]
        holder.itemView.apply {
            findViewById<TextView>(R.id.tv_product_name).text = product.name
            findViewById<TextView>(R.id.tv_product_short_description).text = product.shortDescription
            findViewById<TextView>(R.id.tv_product_amount).text =
                    confHelper.getConfigurationPurchaseOptionsCurrencySymbol(product.salePrice)
            findViewById<TextView>(R.id.textViewQuantity).text = product.quantity.toString()
            // A fare card reload is bought once, so its quantity stays as it is.
            val quantityVisibility = if (isFareMedium) View.GONE else View.VISIBLE
            findViewById<View>(R.id.buttonMinus).visibility = quantityVisibility
            findViewById<View>(R.id.buttonPlus).visibility = quantityVisibility
            // Listeners read the holder's position at click time, not the bound position, because
            // rows move when one above is removed.
            findViewById<View>(R.id.buttonMinus).setOnClickListener { changeQuantity(holder.adapterPosition, -1) }
            findViewById<View>(R.id.buttonPlus).setOnClickListener { changeQuantity(holder.adapterPosition, 1) }
            findViewById<View>(R.id.btn_delete).setOnClickListener { remove(holder.adapterPosition) }
        }
    }

    private fun changeQuantity(position: Int, change: Int) {
        // NO_POSITION means the row is being removed or not yet laid out, so the click is ignored.
        if (position == RecyclerView.NO_POSITION) return
        val product = products[position]
        // A limit of zero or less means none was set, so MAX_QUANTITY applies. With a limit of 10,
        // plus at quantity 10 gives 11 and is ignored, and minus at quantity 1 gives 0 and is
        // ignored too, so a product leaves the cart only through delete.
        val limit = if (product.maxQuantityForPurchase > 0) product.maxQuantityForPurchase else MAX_QUANTITY
        val quantity = product.quantity + change
        if (quantity < 1 || quantity > limit) return
        product.quantity = quantity
        notifyItemChanged(position)
        fragment.updateEntityResultList(products)
    }

    private fun remove(position: Int) {
        if (position == RecyclerView.NO_POSITION) return
        val product = products.removeAt(position)
        // The sale price is divided by 100 for analytics, so 275 is reported as 2.75.
        analyticsPlatformAdapter.itemRemoved(product.name, product.uuid, product.quantity, product.salePrice / 100.0)
        notifyItemRemoved(position)
        fragment.updateShoppingCart(products)
    }

    class CartProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
        /**
         * Quantity cap for products that set no purchase limit of their own.
         */
        private const val MAX_QUANTITY = 10
    }
}
