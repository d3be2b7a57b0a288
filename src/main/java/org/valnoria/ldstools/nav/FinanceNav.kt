/*
 * Adds fifteen fragment destinations for the finance, expense and payment request screens to a
 * navigation graph that a caller is building. addRoutes fetches the fragment navigator once and
 * repeats the same steps for each screen object: cast it to NavFragmentRoute, read its route
 * string, resolve its label with the context, let the route add its own settings to the builder,
 * then add the built destination to the graph. Nothing is stored between calls, so each call adds
 * the same fifteen destinations to whichever builder it is given.
 */
package org.valnoria.ldstools.nav

import android.content.Context
import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import org.valnoria.ldstools.ux.finance.FinanceFragment
import org.valnoria.ldstools.ux.finance.FinanceRoute
import org.valnoria.ldstools.ux.finance.expenses.ExpensesFragment
import org.valnoria.ldstools.ux.finance.expenses.ExpensesRoute
import org.valnoria.ldstools.ux.finance.expenses.category.ExpenseCategoriesFragment
import org.valnoria.ldstools.ux.finance.expenses.category.ExpenseCategoriesRoute
import org.valnoria.ldstools.ux.finance.expenses.detail.ExpenseDetailFragment
import org.valnoria.ldstools.ux.finance.expenses.detail.ExpenseDetailRoute
import org.valnoria.ldstools.ux.finance.expenses.participant.payee.add.AddExpensePayeeFragment
import org.valnoria.ldstools.ux.finance.expenses.participant.payee.add.AddExpensePayeeRoute
import org.valnoria.ldstools.ux.finance.expenses.participant.payee.select.SelectPayeeFragment
import org.valnoria.ldstools.ux.finance.expenses.participant.payee.select.SelectPayeeRoute
import org.valnoria.ldstools.ux.finance.expenses.participant.recipient.add.AddRecipientFragment
import org.valnoria.ldstools.ux.finance.expenses.participant.recipient.add.AddRecipientRoute
import org.valnoria.ldstools.ux.finance.expenses.participant.recipient.select.SelectRecipientFragment
import org.valnoria.ldstools.ux.finance.expenses.participant.recipient.select.SelectRecipientRoute
import org.valnoria.ldstools.ux.finance.expenses.receipt.ViewExpenseReceiptFragment
import org.valnoria.ldstools.ux.finance.expenses.receipt.ViewExpenseReceiptRoute
import org.valnoria.ldstools.ux.paymentrequest.PaymentRequestFragment
import org.valnoria.ldstools.ux.paymentrequest.PaymentRequestRoute
import org.valnoria.ldstools.ux.paymentrequest.addpayee.AddPaymentRequestPayeeFragment
import org.valnoria.ldstools.ux.paymentrequest.addpayee.AddPaymentRequestPayeeRoute
import org.valnoria.ldstools.ux.paymentrequest.addpayee.other.AddOtherPayeeFragment
import org.valnoria.ldstools.ux.paymentrequest.addpayee.other.AddOtherPayeeRoute
import org.valnoria.ldstools.ux.paymentrequest.category.PaymentRequestCategoriesFragment
import org.valnoria.ldstools.ux.paymentrequest.category.PaymentRequestCategoriesRoute
import org.valnoria.ldstools.ux.paymentrequest.list.PaymentRequestsListFragment
import org.valnoria.ldstools.ux.paymentrequest.list.PaymentRequestsListRoute
import org.valnoria.ldstools.ux.paymentrequest.receipt.ViewPaymentRequestReceiptFragment
import org.valnoria.ldstools.ux.paymentrequest.receipt.ViewPaymentRequestReceiptRoute
import org.valnoria.mobile.navigation.NavFragmentRoute

/**
 * Suppresses deprecation warnings for the whole object, so any deprecated navigation builder API
 * used in addRoutes compiles without a warning, and a new block added below is covered by this
 * without notice.
 */
@Suppress("DEPRECATION")
object FinanceNav {

    /**
     * Must be called while the caller's NavGraphBuilder is still open, before that builder is
     * built. No start destination is set here, so the caller stays responsible for that. The
     * context is used only to resolve labels.
     */
    fun addRoutes(navGraphBuilder: NavGraphBuilder, context: Context) {
        // All fifteen destinations share this one FragmentNavigator. getNavigator throws
        // IllegalStateException if the provider has no FragmentNavigator registered, which stops
        // the method before any destination is added.
        val navigator = navGraphBuilder.provider.getNavigator(FragmentNavigator::class.java)
        // Each run block keeps its route and destination names local, so the blocks can repeat the
        // same pattern without name clashes. To add a screen, copy a block and change the route
        // object and the fragment class together.
        run {
            // The cast is checked at runtime. If the route object is not a NavFragmentRoute, a
            // ClassCastException is thrown here and no destination from this block onward is
            // added.
            val financeRoute = FinanceRoute as NavFragmentRoute
            // routeDefinition.value becomes the destination's route string, which navigation by
            // route must match. FragmentNavigator creates an instance of fragmentClass when this
            // destination is shown.
            val financeDestination = FragmentNavigatorDestinationBuilder(
              navigator = navigator,
              route = financeRoute.routeDefinition.value,
              fragmentClass = FinanceFragment::class
            ).apply {
                // getLabel runs once, when the graph is built, so the label keeps the language of
                // the given context until the graph is built again.
                label = financeRoute.getLabel(context)
                // setupNav receives the builder itself and runs after the label is assigned, so
                // anything it sets, including a label, replaces what this block set before it.
                financeRoute.setupNav(this)
            }
            // destination() builds the configured builder and adds the result to the graph, so a
            // change made to the builder after this line would not reach the graph.
            navGraphBuilder.destination(financeDestination)
        }
        // The expense list destination is built like the finance one above. Only the route object
        // and the fragment class differ between blocks, and the two must stay paired or the route
        // would open the wrong fragment.
        run {
            val expensesRoute = ExpensesRoute as NavFragmentRoute
            val expensesDestination = FragmentNavigatorDestinationBuilder(
              navigator = navigator,
              route = expensesRoute.routeDefinition.value,
              fragmentClass = ExpensesFragment::class
            ).apply {
                label = expensesRoute.getLabel(context)
                expensesRoute.setupNav(this)
            }
            navGraphBuilder.destination(expensesDestination)
        }
        // From here through the receipt block, the payment request destinations are registered.
        // Each is a direct child of the caller's graph, reachable by its own route string rather
        // than through the finance destination.
        run {
            val paymentRequestsListRoute = PaymentRequestsListRoute as NavFragmentRoute
            val paymentRequestsListDestination = FragmentNavigatorDestinationBuilder(
              navigator = navigator,
              route = paymentRequestsListRoute.routeDefinition.value,
              fragmentClass = PaymentRequestsListFragment::class
            ).apply {
                label = paymentRequestsListRoute.getLabel(context)
                paymentRequestsListRoute.setupNav(this)
            }
            navGraphBuilder.destination(paymentRequestsListDestination)
        }
        // A single payment request screen gets its own destination separate from the list above.
        // Whatever arguments its route needs would come from setupNav, since this block adds none
        // itself.
        run {
            val paymentRequestRoute = PaymentRequestRoute as NavFragmentRoute
            val paymentRequestDestination = FragmentNavigatorDestinationBuilder(
              navigator = navigator,
              route = paymentRequestRoute.routeDefinition.value,
              fragmentClass = PaymentRequestFragment::class
            ).apply {
                label = paymentRequestRoute.getLabel(context)
                paymentRequestRoute.setupNav(this)
            }
            navGraphBuilder.destination(paymentRequestDestination)
        }
        run {
            val paymentRequestCategoriesRoute = PaymentRequestCategoriesRoute as NavFragmentRoute
            val paymentRequestCategoriesDestination = FragmentNavigatorDestinationBuilder(
              navigator = navigator,
              route = paymentRequestCategoriesRoute.routeDefinition.value,
              fragmentClass = PaymentRequestCategoriesFragment::class
            ).apply {
                label = paymentRequestCategoriesRoute.getLabel(context)
                paymentRequestCategoriesRoute.setupNav(this)
            }
            navGraphBuilder.destination(paymentRequestCategoriesDestination)
        }
        run {
            // The payee screen for payment requests is a different fragment and route from the
            // expense payee screen further down, so the two must not share a route string.
            val addPaymentRequestPayeeRoute = AddPaymentRequestPayeeRoute as NavFragmentRoute
            val addPaymentRequestPayeeDestination = FragmentNavigatorDestinationBuilder(
              navigator = navigator,
              route = addPaymentRequestPayeeRoute.routeDefinition.value,
              fragmentClass = AddPaymentRequestPayeeFragment::class
            ).apply {
                label = addPaymentRequestPayeeRoute.getLabel(context)
                addPaymentRequestPayeeRoute.setupNav(this)
            }
            navGraphBuilder.destination(addPaymentRequestPayeeDestination)
        }
        run {
            // The other-payee screen is added beside the payee screen rather than inside it, so it
            // is reached by its own route.
            val addOtherPayeeRoute = AddOtherPayeeRoute as NavFragmentRoute
            val addOtherPayeeDestination = FragmentNavigatorDestinationBuilder(
              navigator = navigator,
              route = addOtherPayeeRoute.routeDefinition.value,
              fragmentClass = AddOtherPayeeFragment::class
            ).apply {
                label = addOtherPayeeRoute.getLabel(context)
                addOtherPayeeRoute.setupNav(this)
            }
            navGraphBuilder.destination(addOtherPayeeDestination)
        }
        run {
            // The payment request receipt viewer is separate from the expense receipt viewer in
            // the last block. Each has its own route object and fragment.
            val viewPaymentRequestReceiptRoute = ViewPaymentRequestReceiptRoute as NavFragmentRoute
            val viewPaymentRequestReceiptDestination = FragmentNavigatorDestinationBuilder(
              navigator = navigator,
              route = viewPaymentRequestReceiptRoute.routeDefinition.value,
              fragmentClass = ViewPaymentRequestReceiptFragment::class
            ).apply {
                label = viewPaymentRequestReceiptRoute.getLabel(context)
                viewPaymentRequestReceiptRoute.setupNav(this)
            }
            navGraphBuilder.destination(viewPaymentRequestReceiptDestination)
        }
        run {
            // From here on the expense-side destinations are registered: payee, detail, recipient,
            // category and receipt screens. They use the same shared navigator as the payment
            // request destinations.
            val selectPayeeRoute = SelectPayeeRoute as NavFragmentRoute
            val selectPayeeDestination = FragmentNavigatorDestinationBuilder(
              navigator = navigator,
              route = selectPayeeRoute.routeDefinition.value,
              fragmentClass = SelectPayeeFragment::class
            ).apply {
                label = selectPayeeRoute.getLabel(context)
                selectPayeeRoute.setupNav(this)
            }
            navGraphBuilder.destination(selectPayeeDestination)
        }
        run {
            val addExpensePayeeRoute = AddExpensePayeeRoute as NavFragmentRoute
            val addExpensePayeeDestination = FragmentNavigatorDestinationBuilder(
              navigator = navigator,
              route = addExpensePayeeRoute.routeDefinition.value,
              fragmentClass = AddExpensePayeeFragment::class
            ).apply {
                label = addExpensePayeeRoute.getLabel(context)
                addExpensePayeeRoute.setupNav(this)
            }
            navGraphBuilder.destination(addExpensePayeeDestination)
        }
        run {
            // The expense detail destination gets its label from the context like every other
            // block. Any setting special to this screen has to come from
            // ExpenseDetailRoute.setupNav.
            val expenseDetailRoute = ExpenseDetailRoute as NavFragmentRoute
            val expenseDetailDestination = FragmentNavigatorDestinationBuilder(
              navigator = navigator,
              route = expenseDetailRoute.routeDefinition.value,
              fragmentClass = ExpenseDetailFragment::class
            ).apply {
                label = expenseDetailRoute.getLabel(context)
                expenseDetailRoute.setupNav(this)
            }
            navGraphBuilder.destination(expenseDetailDestination)
        }
        run {
            val selectRecipientRoute = SelectRecipientRoute as NavFragmentRoute
            val selectRecipientDestination = FragmentNavigatorDestinationBuilder(
              navigator = navigator,
              route = selectRecipientRoute.routeDefinition.value,
              fragmentClass = SelectRecipientFragment::class
            ).apply {
                label = selectRecipientRoute.getLabel(context)
                selectRecipientRoute.setupNav(this)
            }
            navGraphBuilder.destination(selectRecipientDestination)
        }
        run {
            // The add recipient block comes right after select recipient, mirroring the payee pair
            // above. Block order sets only the order of addition to the builder.
            val addRecipientRoute = AddRecipientRoute as NavFragmentRoute
            val addRecipientDestination = FragmentNavigatorDestinationBuilder(
              navigator = navigator,
              route = addRecipientRoute.routeDefinition.value,
              fragmentClass = AddRecipientFragment::class
            ).apply {
                label = addRecipientRoute.getLabel(context)
                addRecipientRoute.setupNav(this)
            }
            navGraphBuilder.destination(addRecipientDestination)
        }
        run {
            val expenseCategoriesRoute = ExpenseCategoriesRoute as NavFragmentRoute
            val expenseCategoriesDestination = FragmentNavigatorDestinationBuilder(
              navigator = navigator,
              route = expenseCategoriesRoute.routeDefinition.value,
              fragmentClass = ExpenseCategoriesFragment::class
            ).apply {
                label = expenseCategoriesRoute.getLabel(context)
                expenseCategoriesRoute.setupNav(this)
            }
            navGraphBuilder.destination(expenseCategoriesDestination)
        }
        run {
            // As the last block, this destination is added only if every earlier cast and setupNav
            // call returned normally, since nothing in addRoutes catches an exception.
            val viewExpenseReceiptRoute = ViewExpenseReceiptRoute as NavFragmentRoute
            val viewExpenseReceiptDestination = FragmentNavigatorDestinationBuilder(
              navigator = navigator,
              route = viewExpenseReceiptRoute.routeDefinition.value,
              fragmentClass = ViewExpenseReceiptFragment::class
            ).apply {
                label = viewExpenseReceiptRoute.getLabel(context)
                viewExpenseReceiptRoute.setupNav(this)
            }
            navGraphBuilder.destination(viewExpenseReceiptDestination)
        }
    }
}
