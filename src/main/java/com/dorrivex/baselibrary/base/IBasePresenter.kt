package com.dorrivex.baselibrary.base

import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType

interface IBasePresenter {
    fun attachView(view: BaseView?) {}

    fun detachView() {}
}

/**
 * Creates the presenter named by the first type argument of the owner's generic superclass, when it
 * is a concrete class with a no-argument constructor; an interface (e.g. BasePresenter) gives null.
 */
@Suppress("UNCHECKED_CAST")
internal fun <P : IBasePresenter> newPresenter(owner: Any): P? {
    var type: Class<*>? = owner.javaClass
    while (type != null) {
        val superType = type.genericSuperclass
        if (superType is ParameterizedType) {
            val arg = superType.actualTypeArguments[0] as? Class<*> ?: return null
            if (arg.isInterface || Modifier.isAbstract(arg.modifiers)) return null
            return arg.getDeclaredConstructor().newInstance() as P
        }
        type = type.superclass
    }
    return null
}
