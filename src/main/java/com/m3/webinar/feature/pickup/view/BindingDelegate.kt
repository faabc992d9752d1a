package com.m3.webinar.feature.pickup.view

import androidx.fragment.app.Fragment
import com.m3.webinar.feature.pickup.databinding.PickupFragmentBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

// Binds the fragment's view once and keeps the binding as a tag on that view.
class BindingDelegate(private val fragment: Fragment) : ReadOnlyProperty<Fragment, PickupFragmentBinding> {

    override fun getValue(thisRef: Fragment, property: KProperty<*>): PickupFragmentBinding {
        val key = property.name.hashCode()
        // requireView throws before the view is created or after it is destroyed.
        val view = fragment.requireView()
        (view.getTag(key) as? PickupFragmentBinding)?.let { return it }

        return PickupFragmentBinding.bind(view).also {
            view.setTag(key, it)
        }
    }
}
