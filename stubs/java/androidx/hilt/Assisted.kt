// Stand-in for androidx.hilt:hilt-common (Assisted), which the Maven registry does not serve: marks
// the constructor parameter of a @ViewModelInject view model that its factory passes at creation.
package androidx.hilt

@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.BINARY)
annotation class Assisted
