/*
 * Supplies fixed composable content as stored lambdas: text labels read from string resources,
 * decorative icons centred in 40dp boxes, and an icon-plus-text row. Each field holds its lambda
 * from object initialisation, so callers get the same instance on every composition instead of
 * building a new lambda. Fields with a RowScope receiver fit only slots whose content runs in a
 * row scope, and the rest fit plain composable slots. No call order is needed, but every field is
 * a mutable var shared by all readers.
 */
package org.valnoria.ldstools.ux.templerecommend.activation.details

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Print
import androidx.compose.material.icons.filled.QuestionAnswer
import androidx.compose.material.icons.filled.Today
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.designsystem.icons.AppIcons
import org.valnoria.ldstools.core.designsystem.icons.filled.Baptism
import org.valnoria.ldstools.core.designsystem.icons.outlined.TempleRecommend

/**
 * Silences the naming check that backtick property names such as `lambda-1` would otherwise trip.
 */
@Suppress("ObjectPropertyName")
internal object `ComposableSingletons$RecommendActionScreenKt` {
    @JvmField
    var `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.issue_new_recommend))
    }

    /**
     * The string is looked up during composition, so the label follows the current locale and
     * configuration.
     */
    @JvmField
    var `lambda-2`: @Composable () -> Unit = {
        Text(stringResource(R.string.temple_recommend_type_limited_use))
    }

    /**
     * The fixed 40dp square with centred content keeps icons of differing intrinsic size in the
     * same footprint.
     */
    @JvmField
    var `lambda-3`: @Composable () -> Unit = {
        Box(modifier = Modifier.size(40.dp), contentAlignment = Alignment.Center) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // announce nothing for it.
            Icon(AppIcons.Filled.Baptism, contentDescription = null)
        }
    }

    @JvmField
    var `lambda-4`: @Composable () -> Unit = {
        Text(stringResource(R.string.mobile))
    }

    /**
     * Holds the same content as lambda-8 and lambda-18, but each is a separate field, so replacing
     * one leaves the others unchanged.
     */
    @JvmField
    var `lambda-5`: @Composable () -> Unit = {
        Text(stringResource(R.string.format))
    }

    @JvmField
    var `lambda-6`: @Composable () -> Unit = {
        Box(modifier = Modifier.size(40.dp), contentAlignment = Alignment.Center) {
            Icon(AppIcons.Outlined.TempleRecommend, contentDescription = null)
        }
    }

    @JvmField
    var `lambda-7`: @Composable () -> Unit = {
        Text(stringResource(R.string.printed))
    }

    @JvmField
    var `lambda-8`: @Composable () -> Unit = {
        Text(stringResource(R.string.format))
    }

    @JvmField
    var `lambda-9`: @Composable () -> Unit = {
        Box(modifier = Modifier.size(40.dp), contentAlignment = Alignment.Center) {
            Icon(Icons.Filled.Print, contentDescription = null)
        }
    }

    @JvmField
    var `lambda-10`: @Composable () -> Unit = {
        Text(stringResource(R.string.valid_through_ios))
    }

    @JvmField
    var `lambda-11`: @Composable () -> Unit = {
        Box(modifier = Modifier.size(40.dp), contentAlignment = Alignment.Center) {
            Icon(Icons.Filled.Today, contentDescription = null)
        }
    }

    /**
     * The inner Row centres the icon and the text vertically against each other, whatever
     * alignment the enclosing row uses.
     */
    @JvmField
    var `lambda-12`: @Composable RowScope.() -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Filled.QuestionAnswer, contentDescription = null)
            // Horizontal padding of 8dp leaves 8dp between the icon and the text and another 8dp
            // after the text.
            Text(
                text = stringResource(R.string.recommend_questions),
                modifier = Modifier.padding(horizontal = 8.dp),
            )
        }
    }

    @JvmField
    var `lambda-13`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.activate))
    }

    @JvmField
    var `lambda-14`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.issue))
    }

    /**
     * Matches lambda-2 in content but is a distinct field, so the two can diverge if either is
     * reassigned.
     */
    @JvmField
    var `lambda-15`: @Composable () -> Unit = {
        Text(stringResource(R.string.temple_recommend_type_limited_use))
    }

    @JvmField
    var `lambda-16`: @Composable () -> Unit = {
        Box(modifier = Modifier.size(40.dp), contentAlignment = Alignment.Center) {
            Icon(AppIcons.Filled.Baptism, contentDescription = null)
        }
    }

    @JvmField
    var `lambda-17`: @Composable () -> Unit = {
        Text(stringResource(R.string.printed))
    }

    @JvmField
    var `lambda-18`: @Composable () -> Unit = {
        Text(stringResource(R.string.format))
    }

    @JvmField
    var `lambda-19`: @Composable () -> Unit = {
        Box(modifier = Modifier.size(40.dp), contentAlignment = Alignment.Center) {
            Icon(Icons.Filled.Print, contentDescription = null)
        }
    }

    /**
     * Repeats the layout of lambda-12 as its own field, so changing one does not change the other.
     */
    @JvmField
    var `lambda-20`: @Composable RowScope.() -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Filled.QuestionAnswer, contentDescription = null)
            Text(
                text = stringResource(R.string.recommend_questions),
                modifier = Modifier.padding(horizontal = 8.dp),
            )
        }
    }
}
