/*
 * Holds four reusable composable lambdas for the quarterly report reminder screen. Each lambda
 * renders one string resource as a Material 3 Text: two of them in a row scope and two in a column
 * scope. They are created once, as static fields, through composableLambdaInstance, so every
 * composition reuses the same instances instead of allocating new lambdas. Each lambda runs the
 * same steps: it skips when the composer allows it; otherwise it may open a trace section, emits
 * the text, and closes the trace. The getters return the static fields unchanged.
 */
package org.valnoria.ldstools.ux.quarterlyreport.reminder;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.valnoria.ldstools.R;

public final class ComposableSingletons$QuarterlyReportReminderScreenKt {
    /**
     * Shared instance whose getters expose the lambdas. The lambdas live in static fields, so they
     * exist once regardless of this instance.
     */
    public static final ComposableSingletons$QuarterlyReportReminderScreenKt INSTANCE = new ComposableSingletons$QuarterlyReportReminderScreenKt();

    // Label of the e-mail text button
    public static Function3<RowScope, Composer, Integer, Unit> lambda_1 = (Function3) ComposableLambdaKt.composableLambdaInstance(403554100,
            false, (Function3<RowScope, Composer, Integer, Unit>) (rowScope, composer, changed) -> {
                // The body is skipped when the caller's changed flags and composer.getSkipping
                // together allow reusing the previous output. skipToGroupEnd must then be called
                // so the composer moves past this group's recorded content.
                if ((changed & 0x51) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Opening and closing the trace are both guarded by isTraceInProgress, so a
                    // trace section is recorded only while tracing is active. The two checks have
                    // to stay paired so that no start is left without its end.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(403554100, changed, -1,
                                "org.valnoria.ldstools.ux.quarterlyreport.reminder.ComposableSingletons$QuarterlyReportReminderScreenKt.lambda-1.<anonymous> (QuarterlyReportReminderScreen.kt:141)");
                    }
                    // The string is looked up during composition through the composer, so the
                    // label follows the current resources rather than a value captured when the
                    // lambda was created.
                    TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.email, composer, 0),
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                            131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                // Every branch returns Unit, as the Function3 signature requires.
                return Unit.INSTANCE;
            });

    // Label of the SMS text button
    public static Function3<RowScope, Composer, Integer, Unit> lambda_2 = (Function3) ComposableLambdaKt.composableLambdaInstance(764428573,
            false, (Function3<RowScope, Composer, Integer, Unit>) (rowScope, composer, changed) -> {
                // Same skip rule as the e-mail label. The key passed to composableLambdaInstance
                // and traceEventStart differs for each lambda, which keeps their groups and trace
                // entries apart.
                if ((changed & 0x51) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(764428573, changed, -1,
                                "org.valnoria.ldstools.ux.quarterlyreport.reminder.ComposableSingletons$QuarterlyReportReminderScreenKt.lambda-2.<anonymous> (QuarterlyReportReminderScreen.kt:144)");
                    }
                    // Only the string resource differs from the e-mail label; all other Text
                    // arguments are identical.
                    TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.sms, composer, 0),
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                            131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            });

    // Tooltip text shown when the member has an e-mail address
    public static Function3<ColumnScope, Composer, Integer, Unit> lambda_3 = (Function3) ComposableLambdaKt.composableLambdaInstance(2110484497,
            false, (Function3<ColumnScope, Composer, Integer, Unit>) (columnScope, composer, changed) -> {
                // Same skip and trace pattern as the row-scope labels, but this lambda receives a
                // ColumnScope, so it fits column content.
                if ((changed & 0x51) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2110484497, changed, -1,
                                "org.valnoria.ldstools.ux.quarterlyreport.reminder.ComposableSingletons$QuarterlyReportReminderScreenKt.lambda-3.<anonymous> (QuarterlyReportReminderScreen.kt:250)");
                    }
                    // Resolves the e-mail status text at composition time, in the same way as the
                    // button labels.
                    TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.member_has_email,
                            composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            });

    // Tooltip text shown when the member has a phone number
    public static Function3<ColumnScope, Composer, Integer, Unit> lambda_4 = (Function3) ComposableLambdaKt.composableLambdaInstance(1614801096,
            false, (Function3<ColumnScope, Composer, Integer, Unit>) (columnScope, composer, changed) -> {
                // Same skip rule and per-lambda key scheme as the other three lambdas.
                if ((changed & 0x51) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1614801096, changed, -1,
                                "org.valnoria.ldstools.ux.quarterlyreport.reminder.ComposableSingletons$QuarterlyReportReminderScreenKt.lambda-4.<anonymous> (QuarterlyReportReminderScreen.kt:266)");
                    }
                    // Resolves the phone-number status text. Apart from the resource and the key,
                    // this lambda matches the e-mail status lambda.
                    TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.member_has_phone_number,
                            composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            });

    /**
     * Package-private constructor; other code reaches the lambdas through INSTANCE or the public
     * static fields.
     */
    ComposableSingletons$QuarterlyReportReminderScreenKt() {
    }

    /**
     * Each getter returns the same static instance on every call, so content passed from here is
     * the same lambda object across recompositions.
     */
    public final Function3<RowScope, Composer, Integer, Unit> getLambda_1$app_release() {
        return lambda_1;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getLambda_2$app_release() {
        return lambda_2;
    }

    public final Function3<ColumnScope, Composer, Integer, Unit> getLambda_3$app_release() {
        return lambda_3;
    }

    public final Function3<ColumnScope, Composer, Integer, Unit> getLambda_4$app_release() {
        return lambda_4;
    }
}
