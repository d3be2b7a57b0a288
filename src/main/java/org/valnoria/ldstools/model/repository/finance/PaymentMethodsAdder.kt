/*
 * Invoking the adder appends a list of payment methods to the wrapped list through addAll.
 */
package org.valnoria.ldstools.model.repository.finance

import org.valnoria.ldstools.database.finance.entities.payment.PaymentMethod

internal class PaymentMethodsAdder(private val paymentMethods: MutableList<PaymentMethod>) :
    (List<PaymentMethod>) -> Boolean by paymentMethods::addAll
