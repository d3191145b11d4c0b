/*
 * Wires the address screen to AddressPresenter: loadData asks for the list, the presenter answers
 * through showAddresses, and a save answered by showAddressSaved starts a fresh load. The only
 * state kept between taps is editId, set by a row tap and read when the form is sent.
 */
package com.welrozo.tv.player.app.ui.activity

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrivex.baselibrary.base.BaseActivity
import com.mirkowu.basetoolbar.BaseToolbar
import com.qiumitx.app.R
import com.welrozo.tv.player.app.base.ToolbarActivity
import com.welrozo.tv.player.app.bean.UserAddressEntity
import com.welrozo.tv.player.app.ui.adapter.AddressAdapter
import com.welrozo.tv.player.app.ui.presenter.AddressPresenter
import com.welrozo.tv.player.app.ui.view.AddressView
import kotlinx.android.synthetic.main.activity_address.*

/**
 * 收货地址: lists the user's addresses; a tapped one fills the form, and the form is saved through
 * submitAddress (with the tapped address's id, or without one to add a new address).
 */
class AddressActivity : ToolbarActivity<AddressPresenter>(), AddressView {

    private val adapter = AddressAdapter()
    // Id of the last tapped row, null until one is tapped; only a row tap sets it, and
    // showAddressSaved leaves it as it is.
    private var editId: Int? = null

    override fun getLayoutId(): Int = R.layout.activity_address

    override fun getCtx(): Context = this

    override fun getBaseActivity(): BaseActivity<*> = this

    override fun configToolbar(builder: BaseToolbar.Builder): BaseToolbar.Builder? = builder.setTitle("收货地址")

    override fun initViews() {
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position -> onAddressClick(position) }
        btn_submit.setOnClickListener { onSubmitClick() }
    }

    override fun loadData() {
        presenter?.loadAddresses()
    }

    private fun onAddressClick(position: Int) {
        // A null item makes the tap do nothing, leaving both the form and editId unchanged.
        val item = adapter.getItem(position) ?: return
        // item.id may itself be null, and then the next submit goes out without an "id" key, the
        // same as a new address.
        editId = item.id
        et_name.setText(item.name)
        et_phone.setText(item.phone)
        et_address.setText(item.address)
    }

    private fun onSubmitClick() {
        val request = HashMap<String, Any>()
        // The "id" key is present only when editId is non-null; otherwise the request carries just
        // name, phone and address.
        editId?.let { request["id"] = it }
        request["name"] = et_name.text.toString()
        request["phone"] = et_phone.text.toString()
        request["address"] = et_address.text.toString()
        presenter?.submitAddress(request)
    }

    override fun showAddresses(list: List<UserAddressEntity>?) {
        adapter.setNewData(list)
        // Both a null list and an empty one show the empty hint; any row hides it.
        tv_empty.visibility = if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    /** Comes after a saved edit: the list shows empty while it is read again. */
    override fun showAddressSaved() {
        showAddresses(null)
        presenter?.loadAddresses()
    }
}
