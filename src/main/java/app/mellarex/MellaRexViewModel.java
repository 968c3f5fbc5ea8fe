/*
 * ViewModel holding an observable list of floor candidates and the selected candidate, both with
 * no value until one is set.
 */
package app.mellarex;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.data.Candidate;

import java.util.List;

public class MellaRexViewModel extends ViewModel {

    public final MutableLiveData<List<Candidate>> entries = new MutableLiveData<>();
    public final MutableLiveData<Candidate> selectedEntry = new MutableLiveData<>();

}
